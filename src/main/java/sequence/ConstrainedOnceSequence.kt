/*
 * Lets a wrapped sequence be iterated once: the first iterator() call takes it from the reference,
 * and every later call throws.
 */
package sequence

import java.util.concurrent.atomic.AtomicReference

class ConstrainedOnceSequence<T> (sequence : Sequence<T>) : Sequence<T> {

    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet reads and clears in one atomic step, so when two threads race, only one of
        // them gets the sequence.
        val sequence = sequenceRef.getAndSet(null)
                ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }

}
