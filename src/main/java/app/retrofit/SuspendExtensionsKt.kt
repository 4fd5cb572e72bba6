package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SuspendExtensionsKt {
    /** Suspends and resumes with [throwable] as failure from a task posted to the dispatcher. */
    @JvmStatic
    public suspend fun suspendAndThrow(throwable: Exception) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            Dispatchers.Default.dispatch(continuation.context, Runnable {
                continuation.intercepted().resumeWith(Result.failure(throwable))
            })
            // Returning the marker keeps the caller suspended until the posted task resumes it, so
            // the failure always arrives asynchronously.
            COROUTINE_SUSPENDED
        }
    }

}
