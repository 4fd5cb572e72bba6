/*
 * Renders the detail screen for one session as an Epoxy list built from the fields of a `Session`,
 * plus retry and loading rows driven by the session view model's state. `onViewBound` adjusts the
 * chrome for the hosting parent, registers the model-building callback, sets a global carousel
 * option, dispatches a fetch for the session's year and subscribes to both view models on the view
 * lifecycle. The `session` field is the shared state the builder reads; while it is null only the
 * retry and loading rows appear. `onPause` tears down any held media connection.
 */
package de.obrotec.android.ui.schedule.session

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.AppContainer
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.carousel
import com.ncapdevi.fragnav.FragNavController
import app.ui.binding.SessionBinding
import org.threeten.bp.format.DateTimeFormatter
import de.obrotec.android.R
import de.obrotec.android.data.models.Session
import de.obrotec.android.ui.MainActivity
import de.obrotec.android.utils.architecture.BaseView
import epoxy.loading
import epoxy.retry
import app.util.AppUtilsKt.setVisible
import app.util.AppUtilsKt.toImageUrl
import app.ui.MainViewModel
import app.media.ConnectionHolder
import app.schedule.ScheduleFragment
import app.session.models.SessionFragment
import app.session.models.SessionMediaCarouselItemModel
import app.session.models.SessionVideoCarouselItemModel
import app.session.models.sessionAudio
import app.session.models.sessionDescription
import app.session.models.sessionHeader
import app.session.models.sessionSpeaker
import app.session.models.sessionSubhead
import app.mediasession.ui.FetchSessionsAction
import app.mediasession.ui.SessionViewModel
import app.util.AppUtilsKt.dpToPx
import app.session.models.SessionDetailsBindLambda
import app.session.models.SessionListRefreshLambda

class SessionView(
    @JvmField
    val fragment: SessionFragment,
    viewModelFactory: ViewModelProvider.Factory,
    @JvmField
    val sessionViewModel: SessionViewModel,
    @JvmField
    val fragNavController: FragNavController
) : BaseView<SessionBinding>() {
    /**
     * Lazy because `context` is only usable once the view is bound; both formatters are first read
     * inside the model builder.
     */
    val timeFormat by lazy {
        DateTimeFormatter.ofPattern(context.getString(R.string.locale_time_format))
    }
    val dayFormat by lazy {
        DateTimeFormatter.ofPattern(context.getString(R.string.locale_session_day_format))
    }
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * rather than owned by this fragment.
     */
    @JvmField
    val mainViewModel = ViewModelProviders.of(
        fragment.requireActivity(),
        viewModelFactory
    ).get(MainViewModel::class.java)

    /**
     * Falls back to the number 0 when the argument is absent, so the value is typed `Any` and may
     * be either a String or an Int.
     */
    @JvmField
    val sessionId: Any = fragment.arguments?.getString("arg_session_id") ?: 0
    /**
     * `getInt` already yields 0 for a missing key once the bundle exists, so the fixed default
     * applies only when the fragment has no arguments at all.
     */
    @JvmField
    val sessionYear = fragment.arguments?.getInt("arg_session_year") ?: 2022

    /**
     * Read on every model build; null means no session is known yet, and the builder then stops
     * after the retry and loading rows.
     */
    @JvmField
    var session: Session? = null
    var mediaConnection: ConnectionHolder? = null

    /**
     * Called once the binding exists; the list callback, the fetch and the subscriptions are all
     * set up here, so nothing renders before it runs.
     */
    override fun onViewBound() {
        binding.back.setOnClickListener { fragNavController.popFragment() }
        // Inside the schedule pane the pill and shadow show and the back button hides; elsewhere
        // the top margins are cleared instead.
        if (fragment.parentFragment != null && fragment.parentFragment is ScheduleFragment) {
            setVisible(binding.pill, true)
            setVisible(binding.shadowHider, true)
            setVisible(binding.back, false)
        } else {
            // The casts assume a FrameLayout parent for the coordinator and a CoordinatorLayout
            // parent for the app bar; any other parent throws ClassCastException.
            binding.coordinator.layoutParams = (binding.coordinator.layoutParams as FrameLayout.LayoutParams)
                .run {
                    topMargin = 0
                    this
                }
            binding.appBar.layoutParams =
                (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).run {
                    topMargin = 0
                    this
                }
        }
        // Fixed IDs keep rows stable across rebuilds: retry -2, loading -1, header 1, subheads and
        // carousel items from `counter`, description `Int.MAX_VALUE`, audio rows by URL, speakers
        // by their own id.
        binding.list.withModels {
            if (sessionViewModel.value.error != null) {
                retry {
                    setId(-2L)
                    setProvider(SessionRefreshAction(this@SessionView))
                }
            }
            if (sessionViewModel.value.loading) {
                loading {
                    setId(-1L)
                }
            }
            // A local copy lets the compiler smart-cast the mutable field to non-null for the rest
            // of the builder.
            val session = session
            if (session == null) return@withModels
            sessionHeader {
                id(1 as Number)
                // Day and clock time joined by ", "; a null start drops both parts and leaves an
                // empty string.
                setTime(
                    listOfNotNull(
                        session.start?.format(dayFormat),
                        session.start?.format(timeFormat)?.let {
                            context.getString(R.string.s_oclock).format(it)
                        }
                    ).joinToString(", ")
                )
                setLocation(
                    session.location?.let {
                        context.getString(R.string.stage_s).format(it)
                    } ?: ""
                )
                setSessionType(session.type ?: "")
                val start = session.start
                val end = session.end
                val sessionLocation = session.location

                // A livestream is only offered while the session is running
                val livestreamUrl =
                    if (start != null && end != null && sessionLocation != null && AppContainer.instance.clock.now() in start..end) {
                        sessionViewModel.value
                            .livestreams
                            .firstOrNull { it.location == sessionLocation }
                            ?.url
                    } else null
                // With a stream, the location text set above is replaced by the live label plus
                // the stage text, and tapping the location opens the stream.
                if (livestreamUrl != null) {
                    setLocation(
                        String.format(
                            "%s %s",
                            context.getString(R.string.live),
                            session.location?.let { context.getString(R.string.stage_s).format(it) } ?: ""
                        )
                    )
                    setShowLivestream(true)
                    setOnLocationClick(OpenLivestreamAction(this@SessionView, livestreamUrl))
                }
                // Favorite state comes from the activity-scoped view model, not from the session
                // itself.
                setFavorite(mainViewModel.value.sessionFavorites.contains(session.id))
                setOnFavoriteClick(ToggleFavoriteAction(this@SessionView, session))
            }
            // Item width so that the configured item count plus a quarter item fits on screen
            val carouselItemSize =
                ((context.resources.displayMetrics.widthPixels.toDouble() - context.resources.getDimension(
                    R.dimen.normal_margin
                ) * 2) - dpToPx(
                    context, 16
                ) * (context.resources.getInteger(R.integer.image_carousel_item_count) + 0.25f)) / (context.resources.getInteger(
                    R.integer.image_carousel_item_count
                ) + 0.25f)
            // Starts at 1 and is pre-incremented, so the first subhead gets ID 2 and never
            // collides with the header.
            var counter = 1
            session.media.forEachIndexed { mediaIndex, media ->
                when {
                    media.type == "audio" -> {
                        sessionSubhead {
                            id(++counter)
                            subhead(media.headline ?: "Podcast")
                        }
                        // Requires the fragment to be attached to a `MainActivity`; otherwise the
                        // cast throws.
                        val activity = fragment.activity as MainActivity
                        val controller = MediaControllerCompat.getMediaController(activity)
                        media.contents?.forEach { mediaItem ->
                            val playing = controller != null && controller.metadata
                                ?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) == mediaItem.file
                            val isPlaying =
                                playing && (controller?.let { it.playbackState?.state == PlaybackStateCompat.STATE_PLAYING } == true)
                            sessionAudio {
                                // Keyed by URL, so two audio items with the same URL would share
                                // an ID.
                                id(mediaItem.url)
                                setTitle(mediaItem.desc ?: "")
                                setPlaying(playing && isPlaying)
                                setOnPlayClick(PlaySessionAudioAction(mediaItem, this@SessionView, session))
                                setOnDownloadClick(DownloadAudioAction(mediaItem, this@SessionView))
                            }
                        }
                    }
                    media.type == "video" -> {
                        // The section appears only if at least one item has a Vimeo URL, yet the
                        // carousel then lists every item, using an empty poster where none is set.
                        if (media.contents?.any { it.urlVimeo != null } == true) {
                            sessionSubhead {
                                id(++counter)
                                subhead(media.headline ?: "Videos")
                            }
                            carousel {
                                padding(
                                    Carousel.Padding(
                                        dpToPx(context, 12),
                                        dpToPx(context, 4),
                                        dpToPx(context, 12),
                                        dpToPx(context, 4),
                                        dpToPx(context, 4)
                                    )
                                )
                                // The media index keeps the IDs of several video carousels
                                // distinct from each other.
                                id("carousel_videos", mediaIndex.toLong())
                                models(
                                    (media.contents ?: emptyList()).map { item ->
                                        SessionVideoCarouselItemModel()
                                            .id(++counter)
                                            .url(item.poster ?: "")
                                            .size(carouselItemSize.toInt())
                                            .onClick(OpenVideoPlayerAction(this@SessionView, item))
                                    }
                                )
                            }
                        }
                    }
                    media.type == "gallery" -> {
                        // Same rule as the videos: at least one item with a URL is needed, then
                        // all items are listed and a missing URL becomes empty.
                        if (media.contents?.any { it.url != null } == true) {
                            sessionSubhead {
                                id(++counter)
                                subhead(media.headline ?: "Bilder")
                            }
                            carousel {
                                padding(
                                    Carousel.Padding(
                                        dpToPx(context, 16),
                                        dpToPx(context, 8),
                                        dpToPx(context, 16),
                                        dpToPx(context, 8),
                                        dpToPx(context, 8)
                                    )
                                )
                                // The image viewer action receives the session and media index, so
                                // it can find the gallery this item came from.
                                id("carousel_images", mediaIndex.toLong())
                                models(
                                    (media.contents ?: emptyList()).map { item ->
                                        SessionMediaCarouselItemModel()
                                            .id(++counter)
                                            .url(item.url ?: "")
                                            .onClick(
                                                OpenImageViewerAction(
                                                    this@SessionView,
                                                    session,
                                                    mediaIndex,
                                                    item
                                                )
                                            )
                                            .size(carouselItemSize.toInt())
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // Moderators come before attendees; a role with an empty list gets neither a subhead
            // nor rows.
            listOf(context.getString(R.string.moderator) to session.moderator, context.getString(R.string.attendees) to session.attendees).forEach { (header, persons) ->
                if (persons.isNotEmpty()) {
                    sessionSubhead {
                        id(++counter)
                        subhead(header)
                    }
                    persons.forEach { speaker ->
                        sessionSpeaker {
                            id(speaker.id)
                            name(speaker.fullName ?: "")
                            avatarUrl(speaker.img?.url.toImageUrl(context))
                            onClick(OpenSpeakerAction(this@SessionView, speaker))
                        }
                    }
                }
            }
            // `Int.MAX_VALUE` keeps this ID clear of the counter-based ones.
            sessionDescription {
                id(Int.MAX_VALUE)
                setDescription(session.description ?: "")
            }
        }
        // The setting is global to the Epoxy `Carousel` class, so it applies to every carousel
        // created afterwards, not only to the ones on this screen.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
        // Loads the session list for the year passed in the arguments.
        sessionViewModel.dispatch(FetchSessionsAction(sessionYear, false))
        // Bound to the view lifecycle; each state picks the shown session from its year's list,
        // rebuilds the list and sets the title.
        sessionViewModel.subscribe(fragment.viewLifecycleOwner.lifecycle, SessionDetailsBindLambda(this))
        // Its state holds the favorites read while building the header, so this subscription is
        // what ties favorite changes to this screen.
        mainViewModel.subscribe(fragment.viewLifecycleOwner.lifecycle, SessionListRefreshLambda(this))
    }

    /**
     * Runs on resume and currently does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    /**
     * With no held connection nothing happens; otherwise the callback is removed from the
     * activity's media controller, if it has one, and the browser is disconnected.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mediaConnection?.apply {
            val controller = MediaControllerCompat.getMediaController(activity)
            controller?.unregisterCallback(callback)
            mediaBrowser?.disconnect()
        }
    }
}
