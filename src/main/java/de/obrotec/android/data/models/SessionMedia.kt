package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

/**
 * Unlike Session, a missing list here defaults to null, not an empty list.
 */
@JsonClass(generateAdapter = true)
data class SessionMedia(
    val type: String? = null,
    val headline: String? = null,
    val contents: List<SessionMediaItem>? = null
)
