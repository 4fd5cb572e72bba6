/*
 * Renders a speaker's detail page: social links, vita text, and the speaker's sessions in the
 * selected year, each with location, date, time and a favorite toggle. onViewBound adjusts the
 * header depending on whether the page sits inside the schedule. It then registers an Epoxy model
 * builder that reads the speaker field and both view models, and subscribes
 * SpeakerDetailsStateHandler and ShowSessionListAction to the two view models. Model ids come from
 * one running counter, so each row's id depends on which rows come before it.
 */
package de.obrotec.android.ui.speakers.details

import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ncapdevi.fragnav.FragNavController
import app.ui.binding.SpeakerDetailsBinding
import de.obrotec.android.R
import de.obrotec.android.data.models.Speaker
import de.obrotec.android.utils.architecture.BaseView
import epoxy.retry
import app.util.AppUtilsKt.setVisible
import app.util.AppUtilsKt.toDisplayText
import app.earlybird.SharedClickHandler
import app.ui.MainViewModel
import org.threeten.bp.format.DateTimeFormatter
import app.schedule.ScheduleFragment
import app.speakers.details.SessionComparator
import app.speakers.details.ShowSessionListAction
import app.speakers.details.SpeakerDetailsFragment
import app.speakers.details.SpeakerDetailsStateHandler
import partner.info.epoxy.PartnerHeadlineModel
import app.speakers.details.SpeakerSessionHeadlineModel
import app.speakers.details.SpeakerSessionModel
import links.SocialLinksModel
import app.speakers.FetchSpeakersAction
import app.speakers.SpeakersViewModel
import java.util.Locale

class SpeakerDetailsView(
    @JvmField
    val fragment: SpeakerDetailsFragment,
    viewModelFactory: ViewModelProvider.Factory,
    @JvmField
    val fragNavController: FragNavController,
    @JvmField
    val speakersViewModel: SpeakersViewModel,
) : BaseView<SpeakerDetailsBinding>() {

    /**
     * Scoped to the activity, so fragments of that activity using the same factory share this
     * MainViewModel instance.
     */
    @JvmField
    val mainViewModel: MainViewModel =
            ViewModelProviders.of(fragment.requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    @JvmField
    val speakerId = fragment.arguments?.getString("arg_speaker_id", "") ?: ""
    @JvmField
    val year = fragment.arguments?.getInt("arg_year", 2022) ?: 2022
    @JvmField
    var speaker: Speaker? = null
    /**
     * Built on first use inside the model builder. The date pattern uses the German locale, while
     * the time formatter below uses the default locale.
     */
    private val germanDate: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(context.getString(R.string.format_speaker), Locale.GERMAN)
    }
    private val localizedTime: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(context.getString(R.string.format_time))
    }

    override fun onViewBound() {
        // With no outline provider, the app bar casts no elevation shadow.
        binding.appBar.outlineProvider = null
        binding.backButton.setOnClickListener(SharedClickHandler(this))

        // Inside ScheduleFragment the pill and shadow hider are shown. Elsewhere the coordinator's
        // top margin and top padding are zeroed, which requires its parent to be a FrameLayout.
        if (fragment.parentFragment is ScheduleFragment) {
            setVisible(binding.pill, true)
            setVisible(binding.shadowHider, true)
        } else {
            val params = (binding.coordinator.layoutParams as FrameLayout.LayoutParams)
            params.topMargin = 0
            binding.coordinator.layoutParams = params

            binding.coordinator.setPadding(binding.coordinator.paddingLeft, 0, binding.coordinator.paddingRight, binding.coordinator.paddingBottom)
        }
        binding.list.withModels {
            // The retry row is added whenever the view model holds an error, even when a speaker
            // is shown.
            if (speakersViewModel.value.error != null) {
                retry {
                    setId(-2L)
                    setProvider(RefreshSpeakerDetailsAction(this@SpeakerDetailsView))
                }
            }
            // The counter is incremented before each row. For example, with no social links and a
            // vita, the vita gets id 1, the session headline 2 and the first session 3.
            var startId = 0
            speaker?.social?.let { social ->
                startId++
                SocialLinksModel().apply {
                    withIds(startId)
                    setSocial(social)
                    onClick(OpenUrlAction(this@SpeakerDetailsView))
                }.addTo(this)
            }

            speaker?.vita?.let {
                startId++
                PartnerHeadlineModel().apply {
                    id(startId)
                    text(it)
                }.addTo(this)
            }
            // The headline is added when the speaker has any sessions, even if none falls in the
            // selected year; in that case it appears with no rows under it.
            if (!speaker?.sessions.isNullOrEmpty()) {
                startId++
                SpeakerSessionHeadlineModel().apply {
                    withIds(startId)
                }.addTo(this)
                speaker?.sessions?.let { sessions ->
                    val filteredSessions = sessions.filter { it.start?.year == speakersViewModel.value.selectedYear }.sortedWith(SessionComparator())
                    filteredSessions.forEach { session ->
                        val favorite = mainViewModel.value.sessionFavorites.contains(session.id)
                        startId++
                        SpeakerSessionModel().apply {
                            withIds(startId)
                            setTitle(session.title?.toDisplayText() ?: "")
                            // Null parts are dropped before joining with ", ". A session with a
                            // location but no start shows only the stage text.
                            setLocationAndTime(
                                    listOfNotNull(
                                            session.location?.let { context.getString(R.string.stage_s).format(it) },
                                            session.start?.format(germanDate),
                                            session.start?.format(localizedTime)?.let { context.getString(R.string.s_oclock).format(it) }).joinToString(", "))
                            setFavorite(favorite)
                            setOnFavoriteClick(ToggleSessionFavoriteAction(this@SpeakerDetailsView, session, favorite))
                            setOnItemClick(OpenSessionFragmentAction(this@SpeakerDetailsView, session))
                        }.addTo(this)
                    }
                }
            }
        }
        // Both subscriptions use the fragment's view lifecycle. The fetch below runs only when no
        // speakers are cached for any year, and it requests the argument year.
        speakersViewModel.subscribe(fragment.viewLifecycleOwner.lifecycle,
                SpeakerDetailsStateHandler(this)::invoke
        )
        mainViewModel.subscribe(fragment.viewLifecycleOwner.lifecycle, ShowSessionListAction(this)::invoke)
        if (speakersViewModel.value.speakers.isEmpty())
            speakersViewModel.dispatch(FetchSpeakersAction(year, false))
    }

}
