package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import naming.JsonName

/**
 * Both properties have defaults, so either key may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PartnerTypes(
    @JsonName(name = "count")
    val count: Int = 0,
    @JsonName(name = "results")
    val results: List<PartnerList> = emptyList()
)
