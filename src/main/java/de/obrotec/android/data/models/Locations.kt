package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import app.json.g_2

/**
 * Data class for the locations
 */
@JsonClass(generateAdapter = true)
data class Locations(
    val count: Int = 0,
    @g_2(name = "sessionsNoLocation") val breaks: List<Session> = listOf(),
    @g_2(name = "results") val locations: List<Location> = listOf()
)
