package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import de.obrotec.android.utils.moshi.StringToInt
import java.io.Serializable
import org.threeten.bp.OffsetDateTime

/**
 * Every property has a default, so any JSON field may be absent. faved is read through the
 * StringToInt qualifier.
 */
@JsonClass(generateAdapter = true)
data class Session(
    val categories: List<Any> = emptyList(),
    val description: String? = "",
    val duration: Int = 0,
    val end: OffsetDateTime? = null,
    @StringToInt
    val faved: Int = 0,
    val id: String = "",
    val location: String? = "",
    val start: OffsetDateTime? = null,
    val title: String? = "",
    val type: String? = "",
    val url: String? = "",
    val moderator: List<Speaker> = emptyList(),
    val attendees: List<Speaker> = emptyList(),
    val message: List<SessionNotification> = emptyList(),
    val media: List<SessionMedia> = emptyList()
) : Serializable
