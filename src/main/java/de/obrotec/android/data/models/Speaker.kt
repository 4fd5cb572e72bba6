package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Absent keys take these defaults, but an explicit JSON null stays null; only id rejects null.
 */
@JsonClass(generateAdapter = true)
data class Speaker(
    @Json(name = "first_name")
    val firstName: String? = "",
    @Json(name = "last_name")
    val lastName: String? = "",
    @Json(name = "full_name")
    val fullName: String? = "",
    val id: String = "",
    val img: Image? = Image(),
    val salutation: String? = "",
    val social: SpeakerSocial? = SpeakerSocial(),
    val title: String? = "",
    val vita: String? = "",
    val company: String? = "",
    val function: String? = "",
    val sessions: List<Session>? = emptyList()
)
