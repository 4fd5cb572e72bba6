package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Data class for the livestreams
 */
@JsonClass(generateAdapter = true)
data class Livestreams(
    val count: Int = 0,
    @Json(name = "results") val streams: List<Livestream> = listOf()
)
