/*
 * Pairs a count with sessions read from the JSON key results; both default when absent.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionList (
    val count: Int = 0,
    @Json(name = "results") val sessions: List<Session> = emptyList()
)
