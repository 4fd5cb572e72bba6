/*
 * Holds one livestream parsed by Moshi; the JSON key urlPlain fills url, and publishFrom, start
 * and end have no defaults.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Livestream(
    var id: String = "",
    var title: String = "",
    @Json(name = "urlPlain") var url: String = "",
    var publishFrom: OffsetDateTime,
    var publishUntil: OffsetDateTime? = null,
    var start: OffsetDateTime,
    var end: OffsetDateTime,
    var location: String = "",
)
