/*
 * Shows the speakers of the year selected in SpeakersViewModel as a one- or two-column grid of
 * Epoxy models, with loading and retry rows that span the full width. Binding sets the layout
 * manager and title at once. A main-thread coroutine then builds the models, fades in the list,
 * subscribes SpeakersViewRenderer to the view model and starts a fetch if nothing is cached. Its
 * Job is kept so the ON_DESTROY handler can cancel it.
 */
package de.obrotec.android.ui.speakers

import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.ncapdevi.fragnav.FragNavController
import app.ui.binding.ListHeaderBinding
import de.obrotec.android.utils.architecture.BaseView
import epoxy.LoadingItemModel
import epoxy.retry
import app.util.AppUtilsKt.toImageUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.earlybird.SharedClickHandler
import app.speakers.FetchSpeakersAction
import app.speakers.SpeakerItemModel
import app.speakers.SpeakersFragment
import app.speakers.SpeakersViewModel
import app.speakers.SpeakersViewRenderer

class SpeakersView(
    val fragment: SpeakersFragment,
    @JvmField
    val fragNavController: FragNavController,
    @JvmField
    val speakersViewModel: SpeakersViewModel,
    val twoColumns: Boolean
) : BaseView<ListHeaderBinding>() {
    /**
     * Holds the delayed setup coroutine started in onViewBound; it stays null until binding.
     */
    private var bindJob: Job? = null

    override fun onViewBound() {
        // The same span value feeds both the layout manager and the Epoxy controller's span count,
        // so the two agree on the number of columns.
        val span = if (twoColumns) {
            2
        } else {
            1
        }
        val layoutManager = GridLayoutManager(context, span)
        binding.list.layoutManager = layoutManager
        binding.title.text = speakersViewModel.value.selectedYear.toString()
        // Building the models, the fade-in, the subscription and the first fetch all wait 150 ms
        // on the main thread after binding; a view destroyed before then cancels them.
        bindJob = GlobalScope.launch(Dispatchers.Main) {
            delay(150)
            binding.list.withModels {
                setSpanCount(span)
                // Epoxy's lookup lets models with a spanSizeOverride that returns totalSpanCount
                // fill a whole row in two-column mode.
                layoutManager.spanSizeLookup = spanSizeLookup
                // The loading, retry and speaker rows are independent, so a load with speakers
                // already cached shows the loading row above the old list. The fixed ids -1 and -2
                // give those two rows stable identities across rebuilds.
                if (speakersViewModel.value.loading) {
                    LoadingItemModel()
                        .id(-1L)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .addTo(this)
                }
                if (speakersViewModel.value.error != null) {
                    retry {
                        setId(-2L)
                        setSpanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        setProvider(SpeakersRefreshAction(this@SpeakersView))
                    }
                }
                // Only the selected year is shown, and a year missing from the map yields no rows.
                // A null name or company is shown as an empty string.
                speakersViewModel.value.speakers[speakersViewModel.value.selectedYear]?.forEach {
                    val speakerItemModel = SpeakerItemModel()
                    speakerItemModel.id(it.id)
                    speakerItemModel.imageUrl(it.img?.url.toImageUrl(context))
                    speakerItemModel.name(it.fullName ?: "")
                    speakerItemModel.company(it.company ?: "")
                    speakerItemModel.onClick(OpenSpeakerDetailsAction(this@SpeakersView, it)::invoke)
                    speakerItemModel.addTo(this)
                }
            }
            // Fades the list from transparent to opaque over 50 ms; fillAfter keeps it opaque
            // after the animation ends.
            val anim = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 50
            anim.fillAfter = true
            binding.list.startAnimation(anim)

            binding.title.setOnClickListener(SharedClickHandler(this@SpeakersView))
            speakersViewModel.subscribe(fragment.viewLifecycleOwner.lifecycle, SpeakersViewRenderer(this@SpeakersView)::invoke)
            // load if not already loaded
            if (speakersViewModel.value.speakers.isEmpty()) {
                // The check above is on the whole map, so a cached year other than the selected
                // one also skips this fetch.
                speakersViewModel.dispatch(FetchSpeakersAction(speakersViewModel.value.selectedYear, true))
            }
        }
    }

    /**
     * Called only while this object is registered as a lifecycle observer; cancelling a job that
     * has already finished has no effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        bindJob?.cancel()
    }
}
