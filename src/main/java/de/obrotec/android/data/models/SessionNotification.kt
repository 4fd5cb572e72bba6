package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import notification.NotificationTrigger

/**
 * Every field defaults to null, so an empty object still parses.
 */
@JsonClass(generateAdapter = true)
data class SessionNotification(
    val date: NotificationTrigger? = null,
    val headline: String? = null,
    val content: String? = null
)
