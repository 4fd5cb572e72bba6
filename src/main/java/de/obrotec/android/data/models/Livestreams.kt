package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import app.json.g_2

/**
 * Data class for the livestreams
 */
@JsonClass(generateAdapter = true)
data class Livestreams(
    val count: Int = 0,
    @g_2(name = "results") val streams: List<Livestream> = listOf()
)
