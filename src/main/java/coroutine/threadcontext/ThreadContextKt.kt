/*
 * Installs and restores ThreadContextElement values around coroutine execution on a thread.
 * updateThreadContext returns the old state in one of three shapes: the NO_THREAD_ELEMENTS marker,
 * a ThreadState for several elements, or the single element's old value. restoreThreadContext must
 * receive that same state to undo it.
 */
package coroutine.threadcontext

import coroutine.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?)
{
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState)
    {
        val state = oldState
        // Reverse order undoes the installs last-in first-out.
        for (i in state.elements.indices.reversed())
        {
            val element = state.elements[i]!!
            element.restoreThreadContext(context, state.values[i])
        }
    }
    else
    {
        // Single-element case: the element is found again as the first ThreadContextElement in the
        // context.
        val element =
                context.fold<ThreadContextElement<Any?>?>(null) { result, element ->
                    if (result == null) (element as? ThreadContextElement<Any?>) ?: null
                    else result
                } as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

// Yields 0 for no elements, the element itself for exactly one, otherwise the number of elements
internal fun countThreadElements(context: CoroutineContext): Any
{
    return context.fold<Any?>(0) { countOrElement, element ->
        if (element is ThreadContextElement<*>)
        {
            // A non-Int accumulator means one element was already seen, so a second element makes
            // the count 2.
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        }
        else countOrElement
    }!!
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any?
{
    var oldState = oldState
    if (oldState == null) oldState = countThreadElements(context)
    // With zero elements, the marker lets restore return at once.
    if (oldState == 0) return NO_THREAD_ELEMENTS
    if (oldState is Int)
    {
        return context.fold(ThreadState(context, oldState)) { state, element ->
            if (element is ThreadContextElement<*>)
            {
                val oldValue = element.updateThreadContext(state.context)
                state.values[state.index] = oldValue
                state.elements[state.index++] = element as ThreadContextElement<Any?>
            }
            state
        }
    }
    return (oldState as ThreadContextElement<*>).updateThreadContext(context)
}
