package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Data class for the locations
 */
@JsonClass(generateAdapter = true)
data class Locations(
    val count: Int = 0,
    @Json(name = "sessionsNoLocation") val breaks: List<Session> = listOf(),
    @Json(name = "results") val locations: List<Location> = listOf()
)
