package app.beacon

import de.obrotec.android.data.models.BeaconList

/**
 * Keeps the loaded venue beacon list; ranged beacons are matched against it.
 */
class LocationSuccessHandler(private val viewModel: LocationViewModel) : (BeaconList) -> Unit {

    override fun invoke(beacons: BeaconList) {
        viewModel.beaconScanner.beaconList = beacons
    }
}
