/*
 * Describes one speaker decoded from JSON, with snake_case keys mapped to the name properties.
 * Every field except id is nullable and defaults to an empty string, a default-constructed Image
 * or SpeakerSocial, or an empty list. The non-null id defaults to an empty string.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Speaker(
    @JvmField
    @Json(name = "first_name")
    val firstName: String? = "",
    @JvmField
    @Json(name = "last_name")
    val lastName: String? = "",
    @JvmField
    @Json(name = "full_name")
    val fullName: String? = "",
    @JvmField
    val id: String = "",
    @JvmField
    val img: Image? = Image(),
    @JvmField
    val salutation: String? = "",
    @JvmField
    val social: SpeakerSocial? = SpeakerSocial(),
    @JvmField
    val title: String? = "",
    @JvmField
    val vita: String? = "",
    @JvmField
    val company: String? = "",
    @JvmField
    val function: String? = "",
    @JvmField
    val sessions: List<Session>? = emptyList()
)
