/*
 * Wraps a ViewBinding and can observe a Lifecycle; bind must run before binding or context are
 * read, and bind then calls onViewBound.
 */
package de.obrotec.android.utils.architecture

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

abstract class BaseView<T: ViewBinding>: LifecycleObserver {

    @JvmField
    var rootView: View? = null

    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = rootView!!.tag as T

    val context: Context
        get() = rootView!!.context

    fun addLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    open fun onViewBound() {}

    fun bind(binding: T) {
        binding.root.let {
            it.tag = binding
            rootView = it

            onViewBound()
        }
    }
}
