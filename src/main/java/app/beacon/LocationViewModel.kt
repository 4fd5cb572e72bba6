/*
 * Drives beacon tracking and the loading of beacon data through one dispatch entry point that
 * publishes LocationState copies. Starting wires a BeaconCallback and the application-wide
 * BeaconManager into beaconScanner and binds it. Stopping, whether explicit or on clearing,
 * detaches notifiers and unbinds that same scanner. Refresh fetches beacons on the main dispatcher
 * and hands the result to LocationSuccessHandler.
 */
package app.beacon

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.network.MtmApiRepository
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser

class LocationViewModel(
    val repository: MtmApiRepository,
    val sharedPreferences: SharedPreferences,
    val beaconScanner: BeaconScanner
) : ObservableViewModel<LocationState>(LocationState()) {

    override fun dispatch(action: Any) {

        // Actions of any other type are ignored, because this when has no else branch.
        when (action) {

            is StartTrackingEvent -> {
                // Callback and manager are assigned before bind, which hands beaconScanner to this
                // manager.
                beaconScanner.readyCallback = BeaconCallback(this)
                beaconScanner.beaconManager = BeaconManager.getInstanceForApplication(beaconScanner.applicationContext.applicationContext)
                // Parse beacons in the iBeacon frame layout
                beaconScanner.beaconManager?.beaconParsers?.add(
                    BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25")
                )
                beaconScanner.beaconManager?.bind(beaconScanner)

                // Only isListening changes and the rest of the state is carried over by copy; the
                // enabled flag is also persisted in preferences.
                setValue(value.copy(isListening = true))
                sharedPreferences.edit().putBoolean("key_location_tracking_enabled", true).apply()
            }

            is StopTrackingEvent -> {
                stopTracking()
            }

            is RefreshEvent -> {
                viewModelScope.launch(Dispatchers.Main) {
                    loadFromNetwork(
                        deferred = repository.executeApiCall(repository.api.getBeacons(), 3),
                        onSuccess = LocationSuccessHandler(this@LocationViewModel)
                    )
                }
            }
        }
    }

    fun stopTracking() {
        // If start never ran, beaconManager is null, so these three calls are skipped and only the
        // state update below runs.
        beaconScanner.beaconManager?.removeAllRangeNotifiers()
        beaconScanner.beaconManager?.removeAllMonitorNotifiers()
        beaconScanner.beaconManager?.unbind(beaconScanner)

        setValue(value.copy(isListening = false))
    }

    override fun onCleared() {
        // Runs the same teardown as a stop event, so beaconScanner is unbound when the view model
        // ends.
        stopTracking()
    }
}
