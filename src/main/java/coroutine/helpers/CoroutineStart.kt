@file:OptIn(InternalCoroutinesApi::class)

package coroutine.helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation through its interceptor in a cancellable way.
 * If that throws, [fatalCompletion] is resumed with the exception and the exception is rethrown.
 */
internal fun Continuation<Unit>.startCoroutineUndispatched(
    fatalCompletion: Continuation<*>
) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The completion learns of the failure before it propagates, so a waiter is not left
        // hanging.
        fatalCompletion.resumeWithException(e)
        throw e
    }
}

/**
 * Creates a coroutine from this function with [receiver] and starts it through its interceptor in a cancellable way,
 * passing [onCancellation] on. If that throws, [completion] is resumed with the exception and the exception is rethrown.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = try {
    // Created without an interceptor, so intercepted() below decides the dispatcher.
    val xxx: Continuation<Unit> = this.createCoroutineUnintercepted(receiver, completion)
    // onCancellation runs if the coroutine is cancelled before it resumes.
    xxx.intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    // Any failure in creating or starting is reported to completion and then rethrown to the
    // caller.
    completion.resumeWithException(e)
    throw e
}
