package app.beacon

import de.obrotec.android.data.models.Beacon

/**
 * Runs after each ranging pass: publishes the venue's beacons that have a range, nearest first.
 */
class BeaconCallback(private val viewModel: LocationViewModel) : () -> Unit {

    override fun invoke() {
        val scanner = viewModel.beaconScanner
        val inRange = scanner.beaconList.beacons.filter { scanner.rangesByAddress.containsKey(it.hmac) }
        viewModel.setValue(viewModel.value.copy(beacons = inRange.sortedWith(BeaconDistanceComparator<Beacon>(scanner))))
    }
}
