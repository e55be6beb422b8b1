@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Runs [startCoroutine] directly on the caller's stack with the completion's context installed,
 * then resumes the completion with the result unless the block suspended.
 */
fun <R, T> startCoroutineWithReceiver(
    startCoroutine: suspend (R) -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // Every resume below goes through actualCompletion, never through completion directly.
    val actualCompletion: Continuation<T> = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        val context = completion.context
        // The returned value is handed back in the finally block, so what was replaced is restored
        // even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            result = (startCoroutine as (R, Continuation<T>) -> Any?)(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw during the synchronous part reaches the completion as a failure instead of the
        // caller, and the return skips the success path.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block resumes the completion itself later, so resuming here
    // would resume it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [startCoroutine] directly on the caller's stack and resumes the completion
 * with the result unless the block suspended.
 */
fun <T> startCoroutineNoReceiver(
    startCoroutine: suspend () -> T,
    completion: Continuation<T>
) {
    val actualCompletion: Continuation<T> = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        @Suppress("UNCHECKED_CAST")
        result = (startCoroutine as (Continuation<T>) -> Any?)(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Like [startCoroutineWithReceiver], but without installing the completion's context.
 */
fun <R, T> startCoroutineUnchecked(
    startCoroutine: suspend (R) -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion: Continuation<T> = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        @Suppress("UNCHECKED_CAST")
        result = (startCoroutine as (R, Continuation<T>) -> Any?)(receiver, actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] in place with this coroutine as its continuation. Returns [COROUTINE_SUSPENDED]
 * if the block suspended or the coroutine is still waiting, rethrows a failure, and otherwise
 * returns the final value.
 */
fun <T, R> ScopeCoroutine<T>.startCoroutineUndispatchedResult(
    receiver: R, block: suspend R.() -> T
): Any? {
    // A thrown exception becomes a CompletedExceptionally value so it passes through
    // makeCompletingOnce like any result and is rethrown below.
    val result: Any? = try {
        @Suppress("UNCHECKED_CAST")
        (block as (R, Continuation<T>) -> Any?)(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = makeCompletingOnce(result)
        // COMPLETING_WAITING_CHILDREN from makeCompletingOnce falls through to COROUTINE_SUSPENDED, the still-waiting case in the
        // header.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            return state.unboxState()
        }
    }
    return COROUTINE_SUSPENDED
}
