/*
 * Describes an image by URL, description and credits, each nullable but defaulting to an empty
 * string and exposed as a public field.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
        @JvmField
        val credits: String? = "",
        @JvmField
        val desc: String? = "",
        @JvmField
        val url: String? = ""
) {
    override fun toString(): String {
        return "Image(credits=$credits, desc=$desc, url=$url)"
    }
}
