/*
 * Describes one media block of a session; every property is nullable and defaults to null.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionMedia(
    @JvmField
    val type: String? = null,
    @JvmField
    val headline: String? = null,
    @JvmField
    val contents: List<SessionMediaItem>? = null
)
