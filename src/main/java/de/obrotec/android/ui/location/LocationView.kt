/*
 * Runs the beacon-based indoor location screen: on ON_CREATE it wires the floor pager, the
 * floating button and a state observer on the location view model, and lifecycle callbacks start
 * and stop tracking. `startTracking` is a gated chain that returns at the first unmet step. The
 * steps are the explanation dialog, then fine location permission, then Bluetooth on, then the
 * device location settings check, whose result goes to `LocationSettingsCompleteListener`. A
 * persisted preference decides whether resume restarts tracking silently. The optional `receiver`
 * is unregistered and cleared on stop and on destroy.
 */
package de.obrotec.android.ui.location

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.ui.binding.FabTabsBinding
import de.obrotec.android.utils.architecture.BaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.earlybird.SharedClickHandler
import app.beacon.FloorPagerAdapter
import app.beacon.LocationFragment
import location.LocationSettingsCompleteListener
import location.LocationStateObserver
import app.beacon.LocationViewModel
import app.beacon.RefreshEvent
import app.beacon.StopTrackingEvent

class LocationView(
        val fragment: LocationFragment,
        val locationStore: LocationViewModel,
        private val prefs: SharedPreferences
) : BaseView<FabTabsBinding>() {

    /**
     * Created on first access inside the delayed coroutine in `init`, using the fragment's child
     * manager so floor pages belong to the location fragment.
     */
    private val pagerAdapter: FloorPagerAdapter by lazy {
        FloorPagerAdapter(fragment.childFragmentManager)
    }

    /**
     * Whether the user accepted the explanation dialog; starts from the persisted flag and is set
     * in memory only after "Fortfahren" is tapped.
     */
    var trackingEnabled: Boolean = prefs.getBoolean("key_location_tracking_enabled", false)
    var receiver: BroadcastReceiver? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // The pager setup runs 150 ms after ON_CREATE on the main thread, while the button
        // listener, refresh and subscription below run immediately.
        GlobalScope.launch(Dispatchers.Main) {
            delay(150)

            binding.pager.adapter = pagerAdapter
            // Keeps every floor page alive: with three floor names, two pages on each side of the
            // current one stay attached.
            binding.pager.offscreenPageLimit = FloorPagerAdapter.floorNames.size
            binding.tabLayout.setupWithViewPager(binding.pager)

            // fade-in animation
            binding.pager.startAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                // Fades from transparent to opaque in 50 ms; `fillAfter` keeps the final alpha
                // once the animation ends.
                this.duration = 50
                fillAfter = true
            })
        }

        binding.fab.setOnClickListener(SharedClickHandler(this))
        locationStore.dispatch(RefreshEvent())

        // observe changes to view state
        locationStore.subscribe(fragment.viewLifecycleOwner.lifecycle, LocationStateObserver(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Passes `silent = true`, so a missing permission or disabled Bluetooth ends the attempt
        // without prompting the user.
        if (prefs.getBoolean("key_location_tracking_enabled", false)) {
            startTracking(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        stopTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Nulling the field afterwards keeps a later `stopTracking` from unregistering the same
        // receiver twice.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }

    /**
     * Works as a toggle: a call while the store is listening stops tracking instead. `silent`
     * suppresses only the permission and Bluetooth prompts, not the explanation dialog.
     */
    fun startTracking(silent: Boolean) {
        if (locationStore.value.isListening) {
            stopTracking()

            // Clearing the flag keeps `resume` from restarting tracking the next time the screen
            // comes back.
            prefs.edit().putBoolean("key_location_tracking_enabled", false).apply()

            return
        }

        if (!trackingEnabled) {
            AlertDialog.Builder(context)
                    .setMessage("Für die Funktionsweise der Standort-Anzeige wird eine Zugriffsberechtigung auf den Standort benötigt und Bluetooth muss aktiviert sein.\n\nIhr Standort wird mit Hilfe von im Gebäude platzierten Bluetooth Beacons ermittelt. Bluetooth Beacons sind kleine Sender, die in regelmäßigen Abständen Signale senden. Über die Stärke dieses Signals kann Ihr ungefährer Standort auf der Karte angezeigt werden.")
                    .setPositiveButton("Fortfahren") { _, _ ->
                        trackingEnabled = true
                        // Re-enters with `silent = false` so that the following permission and
                        // Bluetooth prompts may appear; cancelling leaves the flag false, so the
                        // dialog shows again next time.
                        startTracking(false)
                    }
                    .setNegativeButton("Abbrechen") { _, _ ->
                        // ignore
                    }
                    .create()
                    .show()

            return
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (silent) {
                return
            }

            // Returns without tracking; the grant result arrives through the fragment, and
            // tracking needs another `startTracking` call.
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2000)

            return
        }

        // check bluetooth adapter
        BluetoothAdapter.getDefaultAdapter()?.let {
            // A device with no adapter skips this check entirely and goes on to the settings
            // check.
            if (!it.isEnabled) {
                if (silent) {
                    return
                }

                fragment.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2001)

                return
            }
        }

        // verify the device's location settings before tracking
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(
                        LocationSettingsRequest.Builder()
                                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
                                .build()
                )
                .addOnCompleteListener(LocationSettingsCompleteListener(this, silent))
    }

    /**
     * Leaves the persisted flag untouched, so a pause followed by resume restarts tracking.
     */
    fun stopTracking() {
        locationStore.dispatch(StopTrackingEvent())
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
