/*
 * Groups a speaker's social profile links. Each field is nullable and defaults to an empty string.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeakerSocial(
    @JvmField
    val facebook: String? = "",
    @JvmField
    val instagram: String? = "",
    @JvmField
    val linkedin: String? = "",
    @JvmField
    val twitter: String? = "",
    @JvmField
    val website: String? = "",
    @JvmField
    val xing: String? = ""
)
