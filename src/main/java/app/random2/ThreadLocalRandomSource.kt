package app.random2

import app.random.RandomSource

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    /**
     * Looked up on every call, so each thread gets its own generator.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
