/*
 * Reads impl by asking its own Storage for a Random each time.
 */
package app.random

import java.util.Random

class PlatformRandom :
    AbstractPlatformRandom() {
    private val storage = Storage()

    override val impl: Random
        get() = storage.get()
}
