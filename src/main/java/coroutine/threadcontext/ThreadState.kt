package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread context elements of [context] and the values they replaced, in update order, for
 * restoring them.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, count: Int) {
    @JvmField val values = arrayOfNulls<Any>(count)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(count)
    @JvmField var index = 0
}
