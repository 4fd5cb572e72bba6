package de.obrotec.android.utils.architecture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporting.ErrorReporter

abstract class ObservableViewModel<T>(
        @JvmField @Transient var value: T): ViewModel() {

    /**
     * We will copy the list everytime, so we don't have to use (and maintain) a synchronized list.
     */
    @JvmField internal var listeners: List<(T) -> Unit> = emptyList()

    suspend fun <T> loadFromNetwork(
        onStart: () -> Unit = {},
        deferred: Deferred<T>,
        onSuccess: (T) -> Unit = { },
        onError: (Throwable) -> Unit = {}
    ) {
        onStart()
        // Exceptions from deferred.await() and from onSuccess both reach onError; onStart always runs
        // first.
        try {
            withContext(Dispatchers.IO) {
                val result = deferred.await()
                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
            onError(e)
        }
    }

    open fun subscribe(lifecycle: Lifecycle, listener: (T) -> Unit) {
        lifecycle.addObserver(LifecycleAwareSubscription(listener, this))
        // The list is replaced, not mutated, so a setValue loop already running keeps its old
        // snapshot.
        listeners = listeners.toMutableList().apply {
            add(listener)
        }

        // New subscribers get the current value at once, not only later changes.
        listener(value)
    }

    /**
     * Handles an action that a view sends; each view model acts on its own kinds.
     */
    abstract fun dispatch(action: Any)

    fun setValue(value: T) {
        this.value = value

        // Every listener runs even if an earlier one throws.
        for (listener in listeners) {
            try {
                listener(value)
            } catch (e: Exception) {
                // listener errors are ignored
            }
        }
    }
}
