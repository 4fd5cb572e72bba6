package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

/**
 * Absent links become empty strings; an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class SpeakerSocial(
    val facebook: String? = "",
    val instagram: String? = "",
    val linkedin: String? = "",
    val twitter: String? = "",
    val website: String? = "",
    val xing: String? = ""
)
