package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import app.json.g_2
import y9.l_2

/**
 * publishFrom, start and end have no default, so JSON without them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Livestream(
    var id: String = "",
    var title: String = "",
    @g_2(name = "urlPlain") var url: String = "",
    var publishFrom: l_2,
    var publishUntil: l_2? = null,
    var start: l_2,
    var end: l_2,
    var location: String = "",
)
