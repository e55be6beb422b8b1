/*
 * Maps a sequence lazily: each iterator() wraps a fresh source iterator and calls the transformer
 * once per next() call.
 */
package sequence

class TransformingSequence<T, R> constructor(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        // Made per iterator() call, so each pass starts the source anew and shares no position
        // with other passes.
        private val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
