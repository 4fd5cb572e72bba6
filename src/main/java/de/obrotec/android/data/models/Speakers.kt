/*
 * Wraps a counted list; the JSON key results fills speakers, which defaults to an empty list.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Speakers(
    val count: Int = 0,
    @Json(name = "results")
    val speakers: List<Speaker> = emptyList()
)
