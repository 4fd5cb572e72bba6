package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import app.json.g_2

/**
 * Both fields default to empty when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class BeaconList(
        @g_2(name = "beacons") val beacons: List<Beacon> = emptyList(),
        @g_2(name = "uuid") val uuid: String = ""
)
