package app.random

import app.random2.ThreadLocalRandomSource
import java.io.Serializable

/**
 * A source of random bits.
 */
abstract class RandomSource {
    public abstract fun nextInt(): Int

    // Default instance; delegates every call to the platform's default implementation.
    public companion object Default : RandomSource(), Serializable {
        /**
         * Resolved once, when the companion object is first initialized. Every later call reuses
         * it.
         */
        private val defaultImpl: RandomSource = ThreadLocalRandomSource()

        public override fun nextInt(): Int = defaultImpl.nextInt()
    }
}
