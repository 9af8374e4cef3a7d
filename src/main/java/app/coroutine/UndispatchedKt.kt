/*
 * Starts a suspending block on the caller's thread without dispatching, and delivers its result if
 * it finishes at once. startCoroutineUndispatched installs the completion's thread context only
 * for that first run. It passes a thrown exception or a direct value to the completion and leaves
 * a suspended block to resume it later. undispatchedResult instead returns the value to the
 * caller: a thrown exception becomes a FailedResult, the outcome goes through makeCompletingOnce,
 * and a failure from that step is rethrown.
 */
package app.coroutine

import qg.FailedResult
import ug.Coroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>,
)
{
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try
    {
        val context = completion.context
        // Run the block with the completion's thread context installed
        val oldState = updateThreadContext(context, null)
        try
        {
            this.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        }
        finally
        {
            // Restoring in finally keeps a throwing block from leaving the context installed on
            // this thread.
            restoreThreadContext(context, oldState)
        }
    }
    catch (e: Throwable)
    {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED)
    {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

internal fun <T> undispatchedResult(
    coroutine: Coroutine,
    receiver: T,
    block: suspend (T) -> Any?,
): Any?
{
    val result = try
    {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    }
    catch (e: Throwable)
    {
        FailedResult(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val newResult = coroutine.makeCompletingOnce(result)
    if (newResult === kotlinx.coroutines.v_2.b) return COROUTINE_SUSPENDED
    if (newResult is qg.FailedResult) throw newResult.cause
    return kotlinx.coroutines.v_2.h(newResult)
}
