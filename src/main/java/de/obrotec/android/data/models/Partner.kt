package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import naming.JsonName

/**
 * Every property has a default, so Kotlin also provides a no-argument constructor. The strings
 * stay nullable.
 */
@JsonClass(generateAdapter = true)
data class Partner(
    @JsonName(name = "desc")
    val description: String? = "",
    @JsonName(name = "link")
    val link: String? = "",
    @JsonName(name = "logo")
    val logo: String? = "",
    @JsonName(name = "logoHeight")
    val logoHeight: Int = 0,
    @JsonName(name = "logoWidth")
    val logoWidth: Int = 0,
    @JsonName(name = "title")
    val title: String? = ""
)
