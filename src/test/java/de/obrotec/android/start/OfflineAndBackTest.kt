/*
 * Checks how the app behaves with the stub API down, and the back-button order. One test visits
 * the tabs once with the server up to fill the cache, stops it, and relaunches to find cached
 * streams, sessions and speakers. Another starts with no server and no cache, expects the error
 * screen, then starts the server and retries. The last checks that back pops a tab's stack,
 * returns to earlier tabs, and finally finishes the activity.
 */
package de.obrotec.android.start

import apiserver.ApiServer
import app.earlybird.EarlyBirdFragment
import app.speakers.SpeakersFragment
import app.speakers.details.SpeakerDetailsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.sun.net.httpserver.HttpServer
import de.obrotec.android.R
import de.obrotec.android.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The API down, and back through the tabs, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class OfflineAndBackTest {
    /**
     * Nullable because a test starts the server only when it needs it, or later in the test.
     */
    private var api: HttpServer? = null

    @After
    fun stopApi() {
        // The safe call covers tests that never started a server.
        api?.stop(0)
    }

    private fun startApi() {
        api = ApiServer.start(File("stubs/apiserver"), 8080)
    }

    /**
     * Selects the tab, lets two seconds of work run, and returns every shown text, so callers can
     * check the tab's content.
     */
    private fun MainActivity.show(tab: Int): List<String> {
        findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(tab)
        Screen.settle(2_000) { null }
        return Screen.texts(this)
    }

    @Test
    fun withTheApiDownTheScreensShowWhatTheLastGoodLoadCached() {
        startApi()
        // Visiting tabs 1 and 2 while the server is up is what fills the cache the offline launch
        // reads.
        Screen.launch().apply { show(1); show(2) }
        api!!.stop(0)

        val main = Screen.launch()
        // the cached stream, not the app's built-in one of that name
        Screen.tap(main, "Bühne B")
        assertEquals("http://127.0.0.1:8080/media/video.m3u8?stage=b", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(main.show(1).containsAll(listOf("Eröffnung", "Daten im Newsroom")))
        assertTrue(main.show(2).containsAll(listOf("Dr. Anna Berger", "Ben Okafor")))
    }

    @Test
    fun aFailedScheduleLoadWithNothingCachedOffersRetryAndRetryLoads() {
        val main = Screen.launch()
        // With no server and nothing cached, the first three texts are the error title, its hint
        // and the retry button.
        assertEquals(listOf("Laden fehlgeschlagen", "Bitte prüfen Sie die Verbindung und versuchen Sie es erneut.", "Erneut versuchen"), main.show(1).take(3))

        startApi()
        Screen.tap(main, "Erneut versuchen")
        assertTrue(Screen.texts(main).containsAll(listOf("Mi., 01.06.", "Eröffnung")))
        assertFalse("Erneut versuchen" in Screen.texts(main))
    }

    @Test
    fun backPopsTheTabsStackThenGoesBackThroughTheTabsThenLeaves() {
        startApi()
        val main = Screen.launch()
        main.show(2)
        Screen.tap(main, "Dr. Anna Berger")
        main.show(1)
        val bar = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // Four presses, recording after each the selected tab, the top fragment's class and
        // whether the activity is finishing.
        val steps = (1..4).map {
            main.onBackPressed()
            Screen.settle(1_000) { null }
            Triple(bar.currentItem, main.view.fragNavController.getCurrentFrag()!!::class, main.isFinishing)
        }

        // Back from tab 1 returns to tab 2 with the details still on top, then pops to the list,
        // then goes to tab 0, and the fourth press finishes.
        assertEquals(listOf(
            Triple(2, SpeakerDetailsFragment::class, false),
            Triple(2, SpeakersFragment::class, false),
            Triple(0, EarlyBirdFragment::class, false),
            Triple(0, EarlyBirdFragment::class, true)), steps)
    }
}
