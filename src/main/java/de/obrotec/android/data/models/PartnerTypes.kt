/*
 * Pairs a count with a list of PartnerList groups, defaulting to zero and an empty list.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PartnerTypes(
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "results")
    val results: List<PartnerList> = emptyList()
)
