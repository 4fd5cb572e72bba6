/*
 * Drives the session details screen end to end under Robolectric, against an HTTP server that
 * serves the stubs/apiserver folder on port 8080 and is restarted around each test. Most tests
 * call open, which launches the main activity, switches the bottom navigation to the schedule and
 * taps a card. The views and fragments helpers then walk the live view tree and the fragment tree
 * so that assertions can reach buttons and dialogs. Two pieces of state outlive a test: the server
 * and the clock on AppContainer.instance. Some tests replace both, and stopApi restores them.
 * Audio tests build AudioService through a Robolectric controller and replay transport controls
 * through route.
 */
package de.obrotec.android.start

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media.MediaBrowserServiceCompat
import androidx.test.platform.app.InstrumentationRegistry
import apiserver.ApiServer
import app.AppContainer
import app.fullscreen.FullscreenImageDialogFragment
import app.fullscreen.video.FullscreenVideoDialogFragment
import app.session.models.SessionFragment
import app.speakers.details.SpeakerDetailsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.sun.net.httpserver.HttpServer
import de.obrotec.android.R
import de.obrotec.android.ui.MainActivity
import de.obrotec.android.utils.audio.AudioService
import de.obrotec.android.utils.audio.FileDownloadService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.threeten.bp.OffsetDateTime
import java.io.File

/** A session's details from its schedule card, with its audio, video and images (a tall screen shows the whole list). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class SessionScreenTest {
    /**
     * Reassigned by tests that stop the server and start it again on the same port, so stopApi
     * always closes the latest instance.
     */
    private lateinit var api: HttpServer
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun startApi() {
        api = ApiServer.start(File("stubs/apiserver"), 8080)
    }

    @After
    fun stopApi() {
        api.stop(0)
        // The clock lives on the app-wide container, so a fixed clock set by one test would leak
        // into the next without this reset.
        AppContainer.instance.clock = AppContainer.Clock()
    }

    /** Opens the schedule and taps the card of the session titled [title]. */
    private fun open(title: String) {
        main = Screen.launch()
        // Item 1 of the bottom navigation is the schedule tab, where the session cards are.
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(1)
        Screen.tap(main, title)
    }

    /**
     * Depth-first walk from the window's root that keeps only shown views with the given id, in
     * layout order, so an index picks the n-th visible match. For example,
     * views(R.id.thumbnail)[1] is the second visible thumbnail. Hidden matches and their subtrees
     * still get visited but are dropped.
     */
    private fun views(id: Int, view: View = main.window.decorView): List<View> = (if (view.id == id && view.isShown) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(id, group.getChildAt(it)) } } ?: emptyList())

    /**
     * Flattens the whole fragment tree, each fragment followed by its children, so a dialog hosted
     * by a child manager is still found.
     */
    private fun fragments(manager: FragmentManager = main.supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first fragment of type T in that order, or null when none is attached. Callers
     * use this inside settle and wait for it to appear.
     */
    private inline fun <reified T : Fragment> fragment() = fragments().filterIsInstance<T>().firstOrNull()

    @Test
    fun aCardOpensItsDetailsWithTheLivestreamWhileItRunsAndItsSpeakers() {
        // The clock is fixed half an hour after the card's 11:00 start, so the session counts as
        // running and the live stage button appears.
        AppContainer.instance.clock = object : AppContainer.Clock() {
            override fun now() = OffsetDateTime.parse("2022-06-01T11:30:00+02:00")
        }
        open("Die Zukunft des Audios")
        val texts = Screen.texts(main)
        assertTrue(texts.containsAll(listOf("Wednesday, 1. June, 11:00 Uhr", "Panel", "Podcast", "Mitschnitt der Session",
            "Speaker", "Ben Okafor", "Eva Roth", "Podcasts, Smart Speaker und Hörbücher.")))

        Screen.tap(main, "LIVE Bühne B")
        // The live button hands the stage's stream URL to an external activity instead of playing
        // it in the app.
        assertEquals("http://127.0.0.1:8080/media/video.m3u8?stage=b", shadowOf(main).nextStartedActivity.dataString)

        Screen.tap(main, "Ben Okafor")
        assertNotNull(fragment<SpeakerDetailsFragment>())
        assertTrue(Screen.texts(main).containsAll(listOf("Studio Elbe", "Produziert Podcasts und Hörspiele.")))
    }

    @Test
    fun aFailedLoadShowsRetryAndRetryLoadsTheSession() {
        main = Screen.launch()
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(1)
        // Waits until the card is on screen, so that the schedule itself has loaded before the
        // server goes away and only the details request fails.
        Screen.find(main, "Eröffnung")
        api.stop(0)
        Screen.tap(main, "Eröffnung")
        // With the server down, the session description must not appear and the retry button is
        // shown instead.
        assertFalse(Screen.texts(main).contains("Begrüßung und Ausblick auf das Programm."))

        // Starts the same folder on the same port again, so the retry reaches the address the app
        // already uses.
        api = ApiServer.start(File("stubs/apiserver"), 8080)
        Screen.tap(main, "Erneut versuchen")
        assertNotNull(Screen.find(main, "Begrüßung und Ausblick auf das Programm."))
    }

    /** What the system's media session service does with a transport control: hands it to the session. */
    private fun route(service: AudioService, control: String) {
        // Calls the framework session's callback stub by reflection with this package's name, a
        // pid of 0 and this process's uid, which is the form the system uses to deliver a control
        // such as onPlay or onPause.
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(service.mediaSession.mediaSession, "mCbStub"), control,
            from(String::class.java, app.packageName), from(Int::class.javaPrimitiveType, 0), from(Int::class.javaPrimitiveType, Process.myUid()))
        // The session hands the control to its callback through the main looper, so the looper
        // must be drained before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playStartsTheAudioServiceWithItsNotificationWhichPauses() {
        val service = Robolectric.buildService(AudioService::class.java).create()
        // Binding to AudioService would otherwise find no service, so the created service's
        // browser binder is registered for the bind the screen makes.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
            service.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        open("Die Zukunft des Audios")
        views(R.id.audio_play)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(MediaControllerCompat.getMediaController(main))
        // Tapping play both connects a media controller to the activity and starts AudioService
        // with an intent naming the session.
        val play = shadowOf(app).nextStartedService
        assertEquals("Die Zukunft des Audios", play.getStringExtra("arg_audio_session"))

        // Feeds the screen's intent to the service as start id 1, and only then is the play
        // control routed, as the system would do.
        service.withIntent(play).startCommand(0, 1)
        route(service.get(), "onPlay")
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Die Zukunft des Audios", shadowOf(notification).contentTitle)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.get().mediaSession.controller.playbackState.state)

        // The first action of the playing notification is pause. Its saved intent is sent back as
        // start id 2 before the pause control arrives.
        service.withIntent(shadowOf(notification.actions[0].actionIntent).savedIntent).startCommand(0, 2)
        route(service.get(), "onPause")
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.get().mediaSession.controller.playbackState.state)
        // Notification id 201 is the one the service posts under. After a pause it is reposted
        // with play as its first action.
        val paused = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(201)
        assertEquals("de.obrotec.android.audio.ACTION_PLAY", shadowOf(paused.actions[0].actionIntent).savedIntent.action)
    }

    @Test
    fun downloadWritesTheAudioFileAndReportsProgressThenCompletion() {
        open("Die Zukunft des Audios")
        views(R.id.audio_download)[0].performClick()
        // Runs the download service with the very intent the download button started.
        Robolectric.buildService(FileDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val audio = File("stubs/apiserver/media/podcast.wav").readBytes()
        // named after the URL's third segment from the end, as the app names it
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS), "Medientage Mitteldeutschland/127.0.0.1:8080.mp3")
        // The file is written away from the test thread, so the loop polls every 50 ms, for up to
        // 100 rounds, until the file is as long as the source.
        for (i in 0 until 100) if (file.length() < audio.size) Thread.sleep(50)
        assertArrayEquals(audio, file.readBytes())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The download notification's id is the hash code of the audio URL.
        val id = "http://127.0.0.1:8080/media/podcast.wav".hashCode()
        // Progress is reported in bytes, so the last progress value equals the file size.
        assertEquals(audio.size, shadowOf(notifications.getNotification(id)).progress)
        // Completion is posted after the last progress update, so some time is given before its
        // text is read.
        Screen.settle(300) { null }
        assertEquals("Download abgeschlossen", shadowOf(notifications.getNotification(id)).contentText)
    }

    /** Whether the fullscreen player's text renderer is on, once the captions button shows that the choice is applied. */
    private fun captions(dialog: FullscreenVideoDialogFragment): Boolean {
        // Waits up to five seconds for the exo_fullscreen_icon button inside the dialog. The
        // double bang throws if it never shows.
        Screen.settle(5_000) { views(R.id.exo_fullscreen_icon, dialog.view.binding.root).firstOrNull() }!!
        val tracks = dialog.view.trackSelector.currentMappedTrackInfo!!
        // Picks the first renderer whose type is 3, which this helper treats as the text renderer.
        // first throws if there is none.
        val text = (0 until tracks.rendererCount).first { tracks.getRendererType(it) == 3 }
        // On means the track selector has not disabled that renderer.
        return !dialog.view.trackSelector.parameters.getRendererDisabled(text)
    }

    @Test
    fun theVideoPlaysFullscreenAndTheCaptionsChoiceIsKept() {
        open("Live-Video im Netz")
        views(R.id.thumbnail)[0].performClick()
        val dialog = Screen.settle(3_000) { fragment<FullscreenVideoDialogFragment>() }!!
        assertEquals("http://127.0.0.1:8080/media/video.m3u8", dialog.view.binding.playerView.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        // Captions start off the first time the video opens.
        assertFalse(captions(dialog))

        // One tap on the same button turns captions on.
        views(R.id.exo_fullscreen_icon, dialog.view.binding.root)[0].performClick()
        Screen.settle(500) { null }
        assertTrue(captions(dialog))
        dialog.dismiss()
        Screen.settle(500) { null }

        // Reopening the same thumbnail must bring back the choice made before the dismiss, so
        // captions are expected on. One more tap turns them off.
        views(R.id.thumbnail)[0].performClick()
        val again = Screen.settle(3_000) { fragment<FullscreenVideoDialogFragment>() }!!
        Screen.settle(1_000) { null }
        assertTrue(captions(again))
        views(R.id.exo_fullscreen_icon, again.view.binding.root)[0].performClick()
        Screen.settle(500) { null }
        assertFalse(captions(again))
    }

    @Test
    fun twoVideoSectionsRebuildAndEachPlaysItsOwnVideo() {
        // Builds a variant of the API data in which session 304 has two video sections.
        val data = JSONObject(File("stubs/apiserver/conference.json").readText())
        val sessions = data.getJSONArray("sessions")
        val media = (0 until sessions.length()).map { sessions.getJSONObject(it) }.first { it.getString("id") == "304" }.getJSONArray("media")
        // Appends a copy of the first media entry under the headline Trailer.
        media.put(JSONObject(media.getJSONObject(0).toString()).put("headline", "Trailer"))
        media.getJSONObject(1).getJSONArray("contents").getJSONObject(0).put("urlVimeo", "{base}media/stream.m3u8")
        // Copies the served folder with overwrite and writes the changed JSON over it, so the
        // other files are still served. The server then restarts on the copy.
        val folder = File("target/two-videos").also { File("stubs/apiserver").copyRecursively(it, true) }
        File(folder, "conference.json").writeText(data.toString())
        api.stop(0)
        api = ApiServer.start(folder, 8080)

        open("Live-Video im Netz")
        // the favourite rebuilds the list, both carousels with it
        val details = fragment<SessionFragment>()!!.requireView()
        // Tapping the favourite makes the details list rebuild. The test checks that both video
        // carousels survive this and keep their own content.
        views(R.id.session_favorite, details)[0].performClick()
        Screen.settle(1_000) { null }
        assertTrue(Screen.texts(details).containsAll(listOf("Videos", "Trailer")))
        // Index 1 is the second visible thumbnail within the details, the one belonging to the
        // changed section.
        views(R.id.thumbnail, details)[1].performClick()
        val dialog = Screen.settle(3_000) { fragment<FullscreenVideoDialogFragment>() }!!
        assertEquals("http://127.0.0.1:8080/media/stream.m3u8", dialog.view.binding.playerView.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun theVideoPlaysWhenOpenedAndResumesAsTheUserLeftIt() {
        open("Live-Video im Netz")
        views(R.id.thumbnail)[0].performClick()
        val dialog = Screen.settle(3_000) { fragment<FullscreenVideoDialogFragment>() }!!
        val player = dialog.view.binding.playerView.player!!
        assertTrue(player.playWhenReady)

        views(R.id.exo_pause, dialog.view.binding.root)[0].performClick()
        // Pausing and resuming the activity must not restart a video the user paused, so
        // playWhenReady stays false.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        assertFalse(player.playWhenReady)
    }

    @Test
    fun theGalleryOpensAtTheTappedImageAndPagesToTheOthers() {
        open("Eröffnung")
        // Opens the gallery at its second image. The pager holds two images and starts at index 1.
        views(R.id.thumbnail)[1].performClick()
        val dialog = Screen.settle(3_000) { fragment<FullscreenImageDialogFragment>() }!!
        val pager = dialog.dialogView.binding.pager
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        // Tapping the first thumbnail in the dialog's own carousel pages back to index 0 and
        // records that image's URL.
        views(R.id.thumbnail, dialog.dialogView.binding.carousel)[0].performClick()
        assertEquals(0, pager.currentItem)
        assertEquals("/media/gallery-1.png", dialog.dialogView.clickedImageUrl)
    }
}
