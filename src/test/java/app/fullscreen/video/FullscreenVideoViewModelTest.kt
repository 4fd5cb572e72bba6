/*
 * Checks FullscreenVideoViewModel's state under dispatched actions, with the app's default
 * preferences as its store. The first test shows the captions choice being written to the
 * preferences and picked up by a new instance. The second shows that loading a URL, a player-state
 * change and an unknown action each leave the other fields as they were.
 */
package app.fullscreen.video

import android.app.Application
import modules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The fullscreen player's state as the dialog and its captions button dispatch to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullscreenVideoViewModelTest {
    /**
     * The same preferences the app module gives the app; fresh for each test under Robolectric.
     */
    private val preferences = RuntimeEnvironment.getApplication().let { AppModule(it).providesDefaultPreferences(it) }

    @Test
    fun theCaptionsChoiceIsKeptInThePreferencesForTheNextVideo() {
        val first = FullscreenVideoViewModel(preferences)
        assertFalse(first.value.captionsEnabled)

        first.dispatch(CaptionsToggleAction(true))

        assertTrue(first.value.captionsEnabled)
        assertTrue(preferences.getBoolean("key_video_player_captions_enabled", false))
        // A new instance reads the stored flag when it is built.
        assertTrue(FullscreenVideoViewModel(preferences).value.captionsEnabled)
    }

    @Test
    fun loadingAVideoAndPausingItKeepTheOtherFields() {
        // Seeded before construction, so captions start on through the preferences, not through an
        // action.
        preferences.edit().putBoolean("key_video_player_captions_enabled", true).apply()
        val viewModel = FullscreenVideoViewModel(preferences)

        viewModel.dispatch(LoadVideoAction("http://127.0.0.1:8080/media/video.m3u8"))
        viewModel.dispatch(PlayerStateChangedAction(false))
        // A String matches no action, so the state stays as it was.
        viewModel.dispatch("unknown")

        // The URL from LoadVideoAction, false from PlayerStateChangedAction, and captions true
        // from the seeded preference.
        assertEquals(FullscreenVideoViewState("http://127.0.0.1:8080/media/video.m3u8", false, true), viewModel.value)
    }
}
