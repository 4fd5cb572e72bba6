/*
 * Holds one media entry decoded from JSON. Every field is a nullable string that defaults to null,
 * so any key that is absent leaves that field null.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionMediaItem(
    @JvmField
    val type: String? = null,
    @JvmField
    val url: String? = null,
    @JvmField
    val desc: String? = null,
    @JvmField
    val poster: String? = null,
    @JvmField
    val  id: String? = null,
    @JvmField
    val urlSubtitle: String? = null,
    @JvmField
    val urlVimeo: String? = null,
    @JvmField
    val file: String? = null
)
