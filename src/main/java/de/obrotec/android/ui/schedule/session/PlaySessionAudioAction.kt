/*
 * Plays a session's audio file when invoked as a no-argument function. It first makes sure the
 * session view holds a media-browser connection to AudioService, then sends AudioService a play
 * intent. The connection is stored on the SessionView, so only the first invocation for that view
 * creates and connects it; later calls only send the intent. Nothing happens when the media item
 * has no file.
 */
package de.obrotec.android.ui.schedule.session

import android.content.ComponentName
import android.content.Intent
import android.support.v4.media.MediaBrowserCompat
import de.obrotec.android.data.models.Session
import de.obrotec.android.data.models.SessionMediaItem
import de.obrotec.android.ui.MainActivity
import de.obrotec.android.utils.audio.AudioService
import app.media.ConnectionCallback
import app.media.ConnectionHolder

class PlaySessionAudioAction(private val mediaItem: SessionMediaItem, private val sessionView: SessionView, private val session: Session) : () -> Unit {
    override fun invoke() {
        if (mediaItem.file != null) {
            // A connection already stored on the view is reused, so repeated taps do not open a
            // second browser connection.
            if (sessionView.mediaConnection == null) {
                // The fragment must be attached to a MainActivity here, because the cast throws
                // otherwise.
                sessionView.mediaConnection = ConnectionHolder(sessionView.fragment.activity as MainActivity, AudioService::class.java, MediaPlaybackCallback(sessionView))
                // The property is mutable, so it is read back into a local and null-checked before
                // use.
                val connection = sessionView.mediaConnection
                if (connection != null) {
                    // Create the media browser lazily before connecting to the audio service
                    if (connection.mediaBrowser == null) {
                        connection.mediaBrowser = MediaBrowserCompat(connection.activity, ComponentName(connection.activity, connection.serviceClass), ConnectionCallback(connection), null)
                    }
                    connection.mediaBrowser?.connect()
                }
            }
            // The play request does not wait for the browser connection to finish. It carries the
            // file under the URL and title keys and the session's title under the session key.
            val serviceIntent = Intent(sessionView.context, AudioService::class.java)
            serviceIntent.action = "de.obrotec.android.audio.ACTION_PLAY"
            serviceIntent.putExtra("arg_audio_url", mediaItem.file)
            serviceIntent.putExtra("arg_audio_session", session.title)
            serviceIntent.putExtra("arg_audio_title", mediaItem.file)
            sessionView.context.startService(serviceIntent)
        }
    }
}
