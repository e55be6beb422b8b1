/*
 * Adapts java.util.Random to RandomSource, and keeps one Random per thread, created lazily on its
 * first get.
 */
package app.random

import java.util.Random

/**
 * A RandomSource over a java.util.Random that each subclass supplies.
 */
abstract class AbstractPlatformRandom : RandomSource() {
    abstract val impl: Random

    override fun nextInt(): Int = impl.nextInt()
}

/**
 * One java.util.Random per thread.
 */
class Storage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
