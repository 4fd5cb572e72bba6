/*
 * Holds one session as read from JSON by its Moshi adapter. Every property has a default, so
 * missing keys still yield an instance: nullable texts become empty strings, times become null,
 * ints become zero and lists become empty.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import de.obrotec.android.utils.moshi.StringToInt
import java.io.Serializable
import org.threeten.bp.OffsetDateTime

/**
 * faved carries the StringToInt annotation, so the adapter reads and writes it through a
 * separately resolved Int adapter.
 */
@JsonClass(generateAdapter = true)
data class Session(
    @JvmField
    val categories: List<Any> = emptyList(),
    @JvmField
    val description: String? = "",
    @JvmField
    val duration: Int = 0,
    @JvmField
    val end: OffsetDateTime? = null,
    @JvmField
    @StringToInt
    val faved: Int = 0,
    @JvmField
    val id: String = "",
    @JvmField
    val location: String? = "",
    @JvmField
    val start: OffsetDateTime? = null,
    @JvmField
    val title: String? = "",
    @JvmField
    val type: String? = "",
    @JvmField
    val url: String? = "",
    @JvmField
    val moderator: List<Speaker> = emptyList(),
    @JvmField
    val attendees: List<Speaker> = emptyList(),
    @JvmField
    val message: List<SessionNotification> = emptyList(),
    @JvmField
    val media: List<SessionMedia> = emptyList()
) : Serializable
