/*
 * Holds one partner entry read by Moshi from keys desc, link, logo, logoHeight, logoWidth and
 * title; absent keys leave an empty string or zero, and @JvmField exposes plain Java fields.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Partner(
    @JvmField
    @Json(name = "desc")
    val description: String? = "",
    @JvmField
    @Json(name = "link")
    val link: String? = "",
    @JvmField
    @Json(name = "logo")
    val logo: String? = "",
    @JvmField
    @Json(name = "logoHeight")
    val logoHeight: Int = 0,
    @JvmField
    @Json(name = "logoWidth")
    val logoWidth: Int = 0,
    @JvmField
    @Json(name = "title")
    val title: String? = ""
)
