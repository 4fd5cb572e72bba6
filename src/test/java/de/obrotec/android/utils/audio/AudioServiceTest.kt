package de.obrotec.android.utils.audio

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import de.obrotec.android.utils.InjectingTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Session audio as PlaySessionAudioAction starts it: the service plays in the foreground with its media notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApplication::class)
class AudioServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playShowsTheSessionsNotificationAndTheSameUrlAgainPauses() {
        val intent = Intent(app, AudioService::class.java).setAction("de.obrotec.android.audio.ACTION_PLAY")
            .putExtra("arg_audio_url", "http://127.0.0.1:9/media/talk.mp3")
            .putExtra("arg_audio_session", "Opening")
            .putExtra("arg_audio_title", "talk.mp3")
        val controller = Robolectric.buildService(AudioService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // Robolectric's framework media session does not route transport controls to the session's
        // callback, so its onPlay is called here as the play control would.
        service.startPlayback()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(201, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Opening", shadowOf(notification).contentTitle)
        assertEquals("talk.mp3", shadowOf(notification).contentText)
        assertEquals("de.obrotec.android.audio.ACTION_PAUSE", shadowOf(notification.actions[0].actionIntent).savedIntent.action)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.controller.playbackState.state)

        service.startPlayback()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mediaSession.controller.playbackState.state)
        controller.destroy()
    }
}
