/*
 * Turns a broadcast into a notification, taking its title, message and id from the intent extras.
 * On API 26 and later it first creates a default-importance channel and then posts to that
 * channel. The message serves both as the collapsed text and as the expanded big-text body.
 */
package de.obrotec.android.utils.sessionnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import de.obrotec.android.R

class SessionNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context nothing can be posted, so a null context or intent drops the broadcast
        // silently.
        if (context == null || intent == null) {
            return
        }

        // Try to get notification manager
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel (since API level 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one given to the builder below, or the notification is not
            // shown on API 26 and later.
            val channel = NotificationChannel(
                "de.obrotec.android.notification.SessionNotification", "Hinweise", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Allgemeine Hinweise zum Programmablauf"
            notificationManager.createNotificationChannel(channel)
        }

        // Build up notification accordingly
        val title = intent.getStringExtra("notification_title")
        val message = intent.getStringExtra("notification_message")

        val builder = NotificationCompat.Builder(context, "de.obrotec.android.notification.SessionNotification")
        builder.setSmallIcon(R.drawable.ic_logo_notification)
        builder.setColor(ContextCompat.getColor(context, R.color.notification))
        // BigTextStyle lets the whole message show when expanded, while the content text below is
        // cut to one line.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))

        builder.setContentTitle(title)
        builder.setContentText(message)

        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Build notification
        val notification = builder.build()

        // Emit notification
        val compatNotificationManager = NotificationManagerCompat.from(context)
        // Without an id extra every notification uses 0, so each new one replaces the last;
        // distinct ids keep them side by side.
        val notificationId = intent.getIntExtra("notification_id", 0)
        compatNotificationManager.notify(notificationId, notification)
    }
}
