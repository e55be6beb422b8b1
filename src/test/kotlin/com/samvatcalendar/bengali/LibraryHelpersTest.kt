/*
 * Tests of small library helpers: a once-only sequence over an iterator, random sources backed by
 * the platform, and coroutine start helpers. The start helpers either return a result at once or
 * resume a completion later. The file-level suppressions let the tests reach internal members such
 * as ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com.samvatcalendar.bengali

import app.random.PlatformRandom
import app.random.RandomSource
import app.random2.ThreadLocalRandomSource
import coroutines.startCoroutineUndispatchedResult
import coroutines.startCoroutineWithReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sequence.asSequence
import sequence.constrainOnce
import sequence.map
import sequence.toList
import sequence.toMutableList
import java.util.concurrent.ThreadLocalRandom
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class LibraryHelpersTest {
    @Test
    fun onceOnlySequenceIsMappedLazilyAndRefusesASecondPass() {
        var transforms = 0
        // Nothing runs until the sequence is pulled, so transforms is still 0 here and 3 after one
        // pass.
        val mapped = listOf(1, 2, 3).iterator().asSequence().map { transforms++; it * 10 }
        assertEquals(0, transforms)
        assertEquals(listOf(10, 20, 30), mapped.toList())
        assertEquals(3, transforms)
        // A sequence built on an iterator refuses a second pass with IllegalStateException instead
        // of silently yielding nothing.
        val error = runCatching { mapped.toMutableList() }.exceptionOrNull()
        assertTrue(error is IllegalStateException)

        val once = sequenceOf(1).constrainOnce()
        // Constraining an already once-only sequence returns the same object, not another wrapper.
        assertSame(once, once.constrainOnce())
        val fresh = sequenceOf(1, 2)
        // Each toMutableList builds a new list, even from the same sequence.
        assertNotSame(fresh.toMutableList(), fresh.toMutableList())
    }

    @Test
    fun randomSourcesDrawFromThePlatform() {
        RandomSource.Default.nextInt()
        // ThreadLocalRandom.current() is per thread, so the same instance shows the source draws
        // from this thread's generator.
        assertSame(ThreadLocalRandom.current(), ThreadLocalRandomSource().impl)
        val random = PlatformRandom()
        val mine = random.impl
        assertSame(mine, random.impl)
        var other: Any? = null
        // Read on another thread, impl must be a different object, showing it resolves per thread
        // rather than being fixed at construction.
        thread { other = random.impl }.join()
        assertNotSame(mine, other)
    }

    /**
     * Records every resumption, so the tests can count how often and with what each coroutine
     * finished.
     */
    private fun <T> completion(results: MutableList<Result<T>>) = object : Continuation<T> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) {
            results.add(result)
        }
    }

    @Test
    fun startWithReceiverResumesTheCompletionOnceWithTheOutcome() {
        val results = mutableListOf<Result<Int>>()
        startCoroutineWithReceiver({ x: Int -> x + 1 }, 41, completion(results))
        // The thrown error reaches the completion as a failed Result and is not thrown to the
        // caller.
        startCoroutineWithReceiver({ _: Int -> error("boom") }, 0, completion(results))
        var resume: Continuation<Int>? = null
        startCoroutineWithReceiver({ _: Int ->
            suspendCoroutineUninterceptedOrReturn<Int> { resume = it; kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
        }, 0, completion(results))
        assertEquals(2, results.size)
        resume!!.resume(7)
        // Results arrive in order: 41 + 1 = 42, then the failure as null, then 7 once resumed.
        assertEquals(listOf(42, null, 7), results.map { it.getOrNull() })
        assertEquals("boom", results[1].exceptionOrNull()!!.message)
    }

    private suspend fun <R> scoped(receiver: String, block: suspend String.() -> R): R =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            ScopeCoroutine(uCont.context, uCont).startCoroutineUndispatchedResult(receiver, block)
        }

    @Test
    fun undispatchedResultReturnsRethrowsOrSuspends() = runBlocking {
        assertEquals("ab", scoped("a") { this + "b" })
        // The exception is rethrown from scoped itself, carrying the receiver as its message.
        val error = runCatching { scoped("a") { throw IllegalArgumentException(this) } }.exceptionOrNull()
        assertEquals("a", error!!.message)
        // delay forces a real suspension, covering the path where the result comes back through
        // the continuation later.
        assertEquals("later", scoped("later") { delay(10); this })
    }
}
