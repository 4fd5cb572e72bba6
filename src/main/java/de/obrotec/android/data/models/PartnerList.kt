package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import naming.JsonName

/**
 * Only title is nullable. displaySmaller and partner fall back to false and an empty list.
 */
@JsonClass(generateAdapter = true)
data class PartnerList(
    @JsonName(name = "displaySmaller")
    val displaySmaller: Boolean = false,
    @JsonName(name = "partner")
    val partner: List<Partner> = emptyList(),
    @JsonName(name = "title")
    val title: String? = ""
)
