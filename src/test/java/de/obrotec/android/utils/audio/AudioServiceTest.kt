/*
 * Starts AudioService directly with ACTION_PLAY intents that carry the URL, session and title
 * extras, then checks its media session state and its foreground notification. The playing helper
 * returns a controller whose service has already had startPlayback called. Each test drives the
 * service through startPlayback, pausePlayback, stopPlayback or system events, and destroys the
 * controller at the end. Later intents go to the same service through withIntent with rising start
 * ids. The audio URLs point at local port 9.
 */
package de.obrotec.android.utils.audio

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager
import com.google.android.exoplayer2.SimpleExoPlayer
import de.obrotec.android.utils.InjectingTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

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
        // startCommand with flags 0 and start id 1 hands the intent's URL, session and title to
        // the service.
        val controller = Robolectric.buildService(AudioService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // Robolectric's framework media session does not route transport controls to the session's
        // callback, so its onPlay is called here as the play control would.
        service.startPlayback()

        val notification = shadowOf(service).lastForegroundNotification
        // The service posts its foreground notification under id 201, with the session as title
        // and the audio title as text.
        assertEquals(201, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Opening", shadowOf(notification).contentTitle)
        assertEquals("talk.mp3", shadowOf(notification).contentText)
        // While playing, the notification's first action pauses.
        assertEquals("de.obrotec.android.audio.ACTION_PAUSE", shadowOf(notification.actions[0].actionIntent).savedIntent.action)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.controller.playbackState.state)

        // Calling startPlayback again for the same URL pauses instead of playing.
        service.startPlayback()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mediaSession.controller.playbackState.state)
        controller.destroy()
    }

    private fun play(url: String) = Intent(app, AudioService::class.java).setAction("de.obrotec.android.audio.ACTION_PLAY")
        .putExtra("arg_audio_url", url).putExtra("arg_audio_session", "Opening").putExtra("arg_audio_title", "talk.mp3")

    /** The service started with talk.mp3 and playing it. */
    private fun playing() = Robolectric.buildService(AudioService::class.java, play("http://127.0.0.1:9/media/talk.mp3")).create().startCommand(0, 1)
        .also { it.get().startPlayback() }

    private fun state(service: AudioService) = service.mediaSession.controller.playbackState.state

    @Test
    fun aCallPausesAndItsEndResumes() {
        val controller = playing()
        val service = controller.get()
        val telephony = shadowOf(service.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

        // A ringing call pauses. Returning to idle resumes, and the notification's first action
        // goes back to pause.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(service))
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(service))
        assertEquals("de.obrotec.android.audio.ACTION_PAUSE", shadowOf(shadowOf(service).lastForegroundNotification.actions[0].actionIntent).savedIntent.action)
        controller.destroy()
    }

    @Test
    fun focusRegainedAfterDuckingKeepsPlaying() {
        val controller = playing()
        val service = controller.get()

        // A duck followed by regained focus leaves the session playing.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(service))
        controller.destroy()
    }

    @Test
    fun anotherUrlAfterAPausePlaysThatUrl() {
        val controller = playing()
        val service = controller.get()
        // the seek bar of the media session, as the system hands it to the session
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(service.mediaSession.mediaSession, "mCbStub"), "onSeekTo",
            from(String::class.java, app.packageName), from(Int::class.javaPrimitiveType, 0), from(Int::class.javaPrimitiveType, Process.myUid()), from(Long::class.javaPrimitiveType, 5_000L))
        shadowOf(Looper.getMainLooper()).idle()
        service.pausePlayback()

        // A new intent with another URL and title, sent as start id 2, must replace the media,
        // even after a seek and a pause.
        controller.withIntent(play("http://127.0.0.1:9/media/other.mp3").putExtra("arg_audio_title", "other.mp3")).startCommand(0, 2)
        service.startPlayback()
        // Reads the service's private exoPlayer field by reflection to check which URL is loaded.
        val player = ReflectionHelpers.getField<SimpleExoPlayer>(service, "exoPlayer")
        assertEquals("http://127.0.0.1:9/media/other.mp3", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals("other.mp3", shadowOf(shadowOf(service).lastForegroundNotification).contentText)
        controller.destroy()
    }

    @Test
    fun playAfterAStopPlaysAgain() {
        val controller = playing()
        val service = controller.get()
        service.pausePlayback()
        // Stopping after a pause must still let a fresh play intent, start id 2, bring the session
        // back to playing.
        service.stopPlayback()

        controller.withIntent(play("http://127.0.0.1:9/media/talk.mp3")).startCommand(0, 2)
        service.startPlayback()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(service))
        controller.destroy()
    }

    @Test
    fun headphonesUnpluggedBeforeAnyPlayDoNoHarm() {
        val controller = Robolectric.buildService(AudioService::class.java).create()
        // A noisy-audio broadcast arrives before any playback. The test passes as long as nothing
        // throws while the looper drains and the service is destroyed.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()
        controller.destroy()
    }
}
