package app.beacon

import de.obrotec.android.data.models.Beacon

/**
 * The location screen's state: whether the venue's beacons are being ranged, and those of them in
 * range, nearest first (null until the first ranging pass).
 */
data class LocationState(
        @JvmField val isListening: Boolean = false,
        @JvmField val beacons: List<Beacon>? = null
)
