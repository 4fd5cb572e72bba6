/*
 * Holds a list of beacons and a uuid string, both empty when absent.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BeaconList(
        @Json(name = "beacons") val beacons: List<Beacon> = emptyList(),
        @Json(name = "uuid") val uuid: String = ""
)
