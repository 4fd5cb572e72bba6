package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import app.json.g_2

/**
 * Absent keys give zero and an empty list, never null.
 */
@JsonClass(generateAdapter = true)
data class Speakers(
    val count: Int = 0,
    @g_2(name = "results")
    val speakers: List<Speaker> = emptyList()
)
