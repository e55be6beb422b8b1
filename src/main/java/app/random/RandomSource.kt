package app.random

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
        private val defaultImpl: RandomSource = xb.b_2.a.b()

        public override fun nextInt(): Int = defaultImpl.nextInt()
    }
}
