/*
 * Adds a lazy map and collectors that drain a sequence into a collection; toList and toMutableList
 * fill a new ArrayList.
 */
package sequence

fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> {
    return TransformingSequence(this, transform)
}

public fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    // This loop is one full pass, which is the only pass a constrained sequence allows.
    for (item in this) {
        destination.add(item)
    }
    return destination
}

public fun <T> Sequence<T>.toList(): List<T> = this.toMutableList()

public fun <T> Sequence<T>.toMutableList(): MutableList<T> = toCollection(ArrayList<T>())
