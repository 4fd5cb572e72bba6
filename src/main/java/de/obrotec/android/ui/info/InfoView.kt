/*
 * Sets up the info screen's tabs once the fragment is created. A TabPagerAdapter fills the pager,
 * the tab layout is tied to the pager, and the pager then fades in.
 */
package de.obrotec.android.ui.info

import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ui.binding.TabsBinding
import de.obrotec.android.R
import de.obrotec.android.utils.architecture.BaseView
import app.info.InfoFragment
import info.TabPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtilsKt.dpToPx

class InfoView constructor(
        val fragment: InfoFragment
) : BaseView<TabsBinding>() {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // Runs on Main because it touches views. The work is not tied to the lifecycle, so setup
        // happens only if fragment.isAdded is still true after the 150 ms delay.
        GlobalScope.launch(Dispatchers.Main) {
            delay(150)
            if (fragment.isAdded) {
                // The pages are built with the fragment's child fragment manager, so they belong
                // to this fragment.
                val adapter = TabPagerAdapter(context, this@InfoView.fragment.childFragmentManager, 0)
                binding.pager.adapter = adapter
                // The offscreen limit equals the page count, so every page stays loaded.
                binding.pager.offscreenPageLimit = adapter.count
                // 16 dp converted to pixels for this device's density.
                val margin = dpToPx(context, 16)
                binding.pager.pageMargin = margin
                binding.pager.setPageMarginDrawable(R.drawable.pager_separator)
                binding.tabLayout.setupWithViewPager(binding.pager)
                binding.pager.run {
                    // Fades from transparent to opaque over 50 ms, and fillAfter keeps the final
                    // opacity once the fade ends.
                    startAnimation( AlphaAnimation(0.0F, 1.0F).apply {
                        duration = 50
                        fillAfter = true
                    })
                }
            }
        }
    }
}
