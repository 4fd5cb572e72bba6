package de.obrotec.android.utils.architecture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import c9.b0_2
import c9.g0_2
import coroutine.threadcontext.k_2
import ia.a_2
import util.AppUtils

abstract class ObservableViewModel<T>(
        @JvmField @Transient var value: T): ViewModel() {

    /**
     * We will copy the list everytime, so we don't have to use (and maintain) a synchronized list.
     */
    private var listeners: List<(T) -> Unit> = emptyList()

    suspend fun <T> loadFromNetwork(
        onStart: () -> Unit = {},
        deferred: b0_2<T>,
        onSuccess: (T) -> Unit = { },
        onError: (Throwable) -> Unit = {}
    ) {
        onStart()
        // Exceptions from deferred.K() and from onSuccess both reach onError; onStart always runs
        // first.
        try {
            AppUtils.runOn(g0_2.b) {
                val result = deferred.K()
                AppUtils.runOn(k_2.a) {
                    onSuccess(result)
                }
            }
        } catch (e: Exception) {
            a_2.a(e)
            onError(e)
        }
    }

    open fun subscribe(lifecycle: Lifecycle, listener: (T) -> Unit) {
        lifecycle.a(LifecycleAwareSubscription(listener, listeners))
        // The list is replaced, not mutated, so a setValue loop already running keeps its old
        // snapshot.
        listeners = listeners.toMutableList().apply {
            add(listener)
        }

        // New subscribers get the current value at once, not only later changes.
        listener(value)
    }

    fun setValue(value: T) {
        this.value = value

        // Every listener runs even if an earlier one throws.
        for (l in listeners) {
            try {
                l(value)
            } catch (e: Exception) {
                // listener errors are ignored
            }
        }
    }
}
