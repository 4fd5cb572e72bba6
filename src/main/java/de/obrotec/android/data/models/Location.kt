package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
data class Location(
    val id: String = "",
    val title: String = "",
    val sessions: List<Session> = listOf()
)
