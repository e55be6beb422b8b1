/*
 * Builds single-use sequences; constrainOnce hands back an already constrained sequence unchanged
 * instead of wrapping it again.
 */
package sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

fun <T> Sequence<T>.constrainOnce(): Sequence<T> = when (this) {
    is ConstrainedOnceSequence<T> -> this
    else -> ConstrainedOnceSequence(this)
}
