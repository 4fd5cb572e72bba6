/*
 * Checks, under Robolectric, the list handling of a model adapter that maps plain strings to row
 * items through an interceptor.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IInterceptor
import com.mikepenz.fastadapter.items.AbstractItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The model adapter's list: a new list takes the place of the items it held. */
@RunWith(RobolectricTestRunner::class)
class ModelAdapterTest {
    /**
     * A bare row that only carries its text; no RecyclerView is attached, so layout 0 and the
     * empty holder are never used.
     */
    class Row(val text: String) : AbstractItem<Row, RecyclerView.ViewHolder>() {
        override fun getType() = 1
        override fun getLayoutRes() = 0
        override fun getViewHolder(v: View) = object : RecyclerView.ViewHolder(v) {}
    }

    @Test
    fun aNewListReplacesTheItems() {
        // The interceptor turns each string of a list into a Row.
        val adapter = ModelAdapter<String, Row>(IInterceptor { Row(it) })
        // Binds the adapter into a FastAdapter before any list is set.
        FastAdapter.with<Row, ModelAdapter<String, Row>>(adapter)
        adapter.setNewList(listOf("a", "b"))
        adapter.setNewList(listOf("c"))
        // Only "c" is left, so the rows of the first list are gone rather than kept ahead of it.
        assertEquals(listOf("c"), adapter.adapterItems.map { it.text })
    }
}
