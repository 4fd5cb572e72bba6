/*
 * Wraps an API payload of type T with the server's base URL and last-modified string, both
 * defaulting to empty.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
        val base_url: String = String(),
        val last_modified: String = String(),
        val response: T
) {
    override fun toString(): String {
        return "ApiResponse(base_url=$base_url, last_modified=$last_modified, response=$response)"
    }
}
