/*
 * Checks that ObservableViewModel stops calling a subscriber once the lifecycle it was bound to
 * reaches DESTROYED, using a hand-driven LifecycleRegistry in place of a view.
 */
package de.obrotec.android.utils.architecture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A view's subscription to a view model ends with the view's lifecycle. */
@RunWith(RobolectricTestRunner::class)
class ObservableViewModelTest {
    @Test
    fun aDestroyedViewGetsNoMoreValues() {
        // Starts with 0. dispatch is unused here.
        val viewModel = object : ObservableViewModel<Int>(0) {
            override fun dispatch(action: Any) {}
        }
        val view = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        view.registry.currentState = Lifecycle.State.CREATED
        val seen = mutableListOf<Int>()
        // Subscribing delivers the current value 0 straight away, then 1 from setValue.
        viewModel.subscribe(view.lifecycle) { seen += it }
        viewModel.setValue(1)
        view.registry.currentState = Lifecycle.State.DESTROYED
        viewModel.setValue(2)
        // The 2 set after the DESTROYED state must not arrive, so only 0 and 1 are seen.
        assertEquals(listOf(0, 1), seen)
    }
}
