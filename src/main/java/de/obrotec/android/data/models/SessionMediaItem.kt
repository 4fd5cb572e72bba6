package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

/**
 * Absent keys and JSON nulls both leave a field null.
 */
@JsonClass(generateAdapter = true)
data class SessionMediaItem(
    val type: String? = null,
    val url: String? = null,
    val desc: String? = null,
    val poster: String? = null,
    val  id: String? = null,
    val urlSubtitle: String? = null,
    val urlVimeo: String? = null,
    val file: String? = null
)
