/*
 * Builds and posts the playback notification for the audio service. createNotification picks a
 * play or pause action from the playing flag and attaches a stop intent as the delete intent. On
 * Android O and later it makes sure the channel exists, then fills a MediaStyle notification from
 * the metadata and the media session token. postNotification posts the result under one fixed id,
 * so each call replaces the previous playback notification.
 */
package app.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import de.obrotec.android.R
import de.obrotec.android.utils.architecture.getColorResource
import de.obrotec.android.utils.audio.AudioService

class MediaNotificationFactory(
        val service: AudioService
)
{
    val resources: Resources = service.resources
    val notifier: NotificationManagerCompat = NotificationManagerCompat.from(service)
    
    
    
    
    fun createNotification(playing: Boolean, metadata: MediaMetadataCompat): Notification
    {
        // The pause intent is always created; it is switched to play when nothing is playing
        val playIntent = Intent(service, AudioService::class.java).apply {
            action = "de.obrotec.android.audio.ACTION_PAUSE"
        }
        // Request codes 1 (pause) and 2 (play) give each action its own PendingIntent; with flags
        // 0 an existing matching PendingIntent is returned as is.
        var playAction: PendingIntent = PendingIntent.getService(service, 1, playIntent, 0)
        val playIcon: Int
        if (!playing)
        {
            // The same Intent object is changed here before the second getService call, so the
            // play PendingIntent is built from the ACTION_PLAY intent.
            playIntent.action = "de.obrotec.android.audio.ACTION_PLAY"
            playAction = PendingIntent.getService(service, 2, playIntent, 0)
            playIcon = R.drawable.exo_controls_play
        }
        else
        {
            playIcon = R.drawable.exo_controls_pause
        }
        
        // FLAG_CANCEL_CURRENT cancels any earlier stop PendingIntent and builds a new one carrying
        // the dismissed extra. It fires when the notification is swiped away, through
        // setDeleteIntent below.
        val dismissAction: PendingIntent = PendingIntent.getService(service.applicationContext,
                201, Intent(service, AudioService::class.java).apply {
            action = "de.obrotec.android.audio.ACTION_STOP"
            putExtra("arg_media_notification_dismissed", true)
        }, PendingIntent.FLAG_CANCEL_CURRENT)
        
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val notificationManager: NotificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            
            // Creating a channel that already exists does not duplicate it, so this can run on
            // every build; IMPORTANCE_LOW keeps updates silent.
            notificationManager.createNotificationChannel(
                    NotificationChannel(
                            "de.obrotec.android.audio.AudioPlayer",
                            "Audio Player",
                            NotificationManager.IMPORTANCE_LOW,
                    ).apply {
                        lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                    }
            )
        }
        
        // This channel id must match the channel created above, or the notification is not shown
        // on O and later.
        val builder = NotificationCompat.Builder(service, "de.obrotec.android.audio.AudioPlayer")
        
        // The artist fills the title slot and the track title fills the text line; either is null
        // when the metadata lacks that key.
        val title: String? = metadata.getString(METADATA_KEY_ARTIST)
        val description: String? = metadata.getString(METADATA_KEY_TITLE)
        
        val bitmap: Bitmap? = loadLargeIcon()
        
        builder.setAutoCancel(false)
        builder.setShowWhen(false)
        // Only a playing notification is ongoing; a paused one can be swiped away, which sends
        // dismissAction.
        builder.setOngoing(playing)
        builder.setContentTitle(title)
        builder.setContentText(description)
        builder.setLargeIcon(bitmap)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
    
        builder.setSmallIcon(R.drawable.exo_notification_small_icon)
        val color = resources.getColorResource<Int>(R.color.audioPlayerNotificationBackground).toInt()
        builder.setColor(color)
        
        builder.setDeleteIntent(dismissAction)
        builder.addAction(NotificationCompat.Action(playIcon, "play/pause", playAction))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        val compatStyle = MediaStyle().setMediaSession(service.mediaSession.sessionToken)
        // Index 0 is the single play/pause action added above, so it stays visible in the
        // collapsed view.
        compatStyle.setShowActionsInCompactView(0)
        builder.setStyle(compatStyle)
        
        return builder.build()
    }
    
    private fun loadLargeIcon(): Bitmap?
    {
        return BitmapFactory.decodeResource(resources, R.drawable.notification_large_icon)
    }
    
    fun postNotification(playing: Boolean, metadata: MediaMetadataCompat)
    {
        notifier.notify(201, createNotification(playing, metadata))
    }
}
