@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.helpers

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs this block with [receiver] directly in the caller's thread, with the thread context of [completion]
 * set up for the call, and resumes [completion] with the outcome unless the block suspended.
 */
internal fun <R, T> (suspend R.() -> T).runCoroutineAndResume(receiver: R, completion: Continuation<T>) {
    // Wraps completion for debug probes; all later resumes go through this wrapper.
    val actual = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion's thread context stays set only during the synchronous part of the block.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actual)
        } finally {
            // Restored even when the block throws, so the caller's thread state is left unchanged.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actual.resumeWithException(e)
        // A synchronous throw is delivered through the continuation rather than propagated.
        return
    }
    // If the block suspended, the continuation resumes it later; resuming here too would complete
    // it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actual.resume(result as T)
    }
}

/**
 * Runs [block] with [receiver] on this scope coroutine and tries to complete the scope with its outcome.
 * Returns [COROUTINE_SUSPENDED] while the block or the scope is not done yet, otherwise the unboxed result;
 * a failed state is thrown as its cause.
 */
internal fun <T, R> ScopeCoroutine<T>.runBlockInScope(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        // This scope coroutine is the completion, so a later resume completes the scope.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous exception becomes a failed state, so it completes the scope like a normal
        // result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    // Children may still be running, in which case the scope finishes later and the caller has to
    // suspend.
    val state = this.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    when (state) {
        is CompletedExceptionally -> throw state.cause
        else -> return state.unboxState()
    }
}
