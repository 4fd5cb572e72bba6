/*
 * Groups partners under a title with a displaySmaller flag; absent keys give false, an empty list
 * or an empty string.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PartnerList(
    @Json(name = "displaySmaller")
    val displaySmaller: Boolean = false,
    @Json(name = "partner")
    val partner: List<Partner> = emptyList(),
    @Json(name = "title")
    val title: String? = ""
)
