/*
 * Gives AbstractPlatformRandom the calling thread's ThreadLocalRandom.
 */
package app.random2

import app.random.AbstractPlatformRandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * current() is read on every access, so each thread uses its own generator.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
