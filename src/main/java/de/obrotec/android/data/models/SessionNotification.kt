/*
 * Carries one dated notification decoded from JSON. All three fields, including the
 * OffsetDateTime, default to null.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SessionNotification(
    @JvmField
    val date: OffsetDateTime? = null,
    @JvmField
    val headline: String? = null,
    @JvmField
    val content: String? = null
)
