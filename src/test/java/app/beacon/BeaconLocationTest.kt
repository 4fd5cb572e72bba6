/*
 * Exercises beacon tracking on Robolectric: a MockWebServer answers the API calls of a real
 * MtmApiRepository, android-beacon-library reads what the device hears from a simulator file, and
 * the scan job the library would have the system run is started by hand. The repository and the
 * view model share one preference store, which the tests also seed and read. Results arrive
 * asynchronously, so each test idles the main looper until its condition holds before asserting.
 * After each test the server is shut down and the library's simulator and singleton are cleared,
 * so the next test builds them anew.
 */
package app.beacon

import android.app.Application
import android.app.job.JobParameters
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.network.MtmApiRepository
import app.ui.binding.ZoomBinding
import beaconsim.FileBeaconSimulator
import component.ComponentModule
import de.obrotec.android.data.models.Beacon
import de.obrotec.android.data.models.BeaconList
import de.obrotec.android.ui.location.LocationMapView
import java.time.Duration
import modules.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.service.ScanJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The location view model, its beacon ranging through android-beacon-library, and the map's ripple. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeaconLocationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val module = AppModule(app)
    private val moshi = module.providesMoshi()
    private val prefs = module.providesDefaultPreferences(app)
    /**
     * Built from the app's own providers, with the API's base URL set to the mock server's root so
     * every API request lands there.
     */
    private val viewModel = LocationViewModel(
        MtmApiRepository(ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), moshi),
            prefs, moshi),
        prefs, BeaconScanner(app))

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun stop() {
        server.shutdown()
        BeaconManager.setBeaconSimulator(null)
        // Clearing the singleton by reflection makes each test get a new BeaconManager instead of
        // one still holding the last test's state.
        ReflectionHelpers.setStaticField(BeaconManager::class.java, "sInstance", null)
    }

    @Test
    fun trackingPublishesTheVenueBeaconsInRangeNearestFirstUntilStopped() {
        // The API answers with three venue beacons, which the refresh stores as the scanner's
        // list.
        server.enqueue(MockResponse().setBody("""{"uuid":"u","beacons":[{"id":1,"hmac":"AC:01","major":1,"minor":1},
            {"id":2,"hmac":"AC:02","major":1,"minor":2},{"id":3,"hmac":"AC:03","major":2,"minor":1}]}"""))
        viewModel.dispatch(RefreshEvent())
        // Ranging can only match heard addresses once this list has reached the scanner.
        idleUntil { viewModel.beaconScanner.beaconList.beacons.isNotEmpty() }
        // The device hears venue beacons 1 (far) and 3 (near), and one that is not the venue's
        val inRange = tmp.newFile()
        inRange.writeText(heard("AC:01", 1, -80) + heard("AC:03", 3, -60) + heard("AC:99", 9, -50))
        val simulator = FileBeaconSimulator(app, inRange)
        var scanCycles = 0
        // Counts each time the library pulls simulated beacons, so a finished scan cycle can be
        // detected.
        BeaconManager.setBeaconSimulator { scanCycles++; simulator.beacons }
        // Reports Bluetooth as enabled before scanning starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        viewModel.dispatch(StartTrackingEvent())
        runScanJob()
        idleUntil { !viewModel.value.beacons.isNullOrEmpty() }

        assertTrue(viewModel.value.isListening)
        assertTrue(prefs.getBoolean("key_location_tracking_enabled", false))
        // Only venue beacons are published, by id, nearest first: 3 (RSSI -60) before 1 (-80);
        // AC:99 is dropped.
        assertEquals(listOf(3, 1), viewModel.value.beacons!!.map { it.id })

        viewModel.dispatch(StopTrackingEvent())
        inRange.writeText(heard("AC:02", 2, -50))
        val cycles = scanCycles
        runScanJob()
        // Waits for a scan cycle to run after the stop, so the checks below see whatever that
        // cycle would have published.
        idleUntil { scanCycles > cycles }
        idle()
        assertFalse(viewModel.value.isListening)
        // The cycle heard only beacon 2, yet the list is still 3, 1, so ranging no longer reaches
        // the state once tracking is off.
        assertEquals(listOf(3, 1), viewModel.value.beacons!!.map { it.id })
    }

    @Test
    fun refreshWithoutTheApiFallsBackToTheBundledBeaconList() {
        // The first launch seeds cache slot 3 with the bundled list
        val bundled = app.assets.open("fallback_beacons.json").bufferedReader().readText()
        prefs.edit().putString("key_json_cache_beacons", bundled).apply()
        // The API fails with 500, so the refresh has to take the list from the cached JSON.
        server.enqueue(MockResponse().setResponseCode(500))

        viewModel.dispatch(RefreshEvent())
        idleUntil { viewModel.beaconScanner.beaconList.beacons.isNotEmpty() }

        // The request still went to the beacons endpoint before falling back.
        assertEquals("/api/v1/beacons", server.takeRequest().path)
        // The scanner's list equals the bundled JSON parsed with the app's Moshi.
        assertEquals(moshi.adapter(BeaconList::class.java).fromJson(bundled), viewModel.beaconScanner.beaconList)
    }

    @Test
    fun rangingPassSmoothsReadingsOfVenueBeaconsAndAgesThoseNotHeard() {
        val scanner = viewModel.beaconScanner
        scanner.beaconList = BeaconList(listOf(Beacon("AC:01", 1, 1, 1), Beacon("AC:02", 2, 1, 2), Beacon("AC:03", 3, 1, 3)), "u")
        val now = System.currentTimeMillis()
        scanner.rangesByAddress["AC:01"] = BeaconRange(2.0, now)
        scanner.rangesByAddress["AC:02"] = BeaconRange(4.0, now - 3000)
        // AC:03's last reading is 21 s old, while AC:01's is fresh and AC:02's is 3 s old.
        scanner.rangesByAddress["AC:03"] = BeaconRange(1.0, now - 21000)
        var passes = 0
        scanner.readyCallback = { passes++ }

        BeaconRangeUpdater(scanner).didRangeBeaconsInRegion(listOf(heardAt("AC:01", 3.0), heardAt("AC:99", 0.5)), null)

        // A heard beacon's new distance is averaged with its last one: (2.0 + 3.0) / 2 = 2.5.
        assertEquals(5.0 / 2, scanner.rangesByAddress["AC:01"]!!.distance, 1e-9)
        // AC:02 was not heard, so its 4.0 is aged to 4.5.
        assertEquals(4.5, scanner.rangesByAddress["AC:02"]!!.distance, 1e-9)
        // AC:03 is dropped as too old and AC:99 is never added, as it is not a venue beacon.
        assertNull(scanner.rangesByAddress["AC:03"])
        assertNull(scanner.rangesByAddress["AC:99"])
        // One ranging pass fires the ready callback exactly once.
        assertEquals(1, passes)
    }

    @Test
    fun rippleSitsAtTheFirstBeaconPlacedOnItsFloorAndHidesWhenTrackingStops() {
        val fragment = LocationMapFragment().apply { arguments = Bundle().apply { putInt("arg_floor_index", 2) } }
        val mapView = LocationMapView(fragment, viewModel)
        mapView.bind(fragment.createBinding(LayoutInflater.from(app), null) as ZoomBinding)
        val ripple = mapView.binding.rippleBackground
        val density = app.resources.displayMetrics.density
        // 3 is on floor 1, 19 has no place on the map, 11 is placed on floors 1 and 2 whatever its major
        val beacons = listOf(Beacon("a", 3, 1, 1), Beacon("b", 19, 2, 1), Beacon("c", 11, 5, 1), Beacon("d", 4, 2, 1))

        RangeUpdateHandler(mapView).invoke(LocationState(true, beacons))
        idle()
        assertEquals(View.VISIBLE, ripple.visibility)
        // Places are in dp while translation is in pixels, hence the density factor.
        assertEquals(1150 * density, ripple.translationX)
        assertEquals(2100 * density, ripple.translationY)

        // Stopping tracking hides the ripple even though the beacon list is unchanged.
        RangeUpdateHandler(mapView).invoke(LocationState(false, beacons))
        idle()
        assertEquals(View.GONE, ripple.visibility)
    }

    /** Runs the scan job that the library schedules, as the system would. */
    private fun runScanJob() {
        // JobParameters is built by reflection, since no system scheduler hands one over here.
        val params = ReflectionHelpers.callConstructor(JobParameters::class.java)
        ReflectionHelpers.setField(params, "jobId", 208352939)
        val job = Robolectric.buildService(ScanJob::class.java).create().get()
        job.onStartJob(params)
    }

    /**
     * Advances the main looper's clock by one second, running what is posted and due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Idles the main looper for up to 10 s of real time (at least once), till [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        do {
            // The real sleep gives work on other threads time to post results, which idling the
            // main looper then delivers.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * One line of the simulator file: a fixed identifier, 1, the minor, the address, the RSSI and
     * -59.
     */
    private fun heard(address: String, minor: Int, rssi: Int) = "b390a0dd-8f7a-421e-af6e-47fb770912f8 1 $minor $address $rssi -59\n"

    /**
     * A library Beacon with only its Bluetooth address and distance set through its protected
     * fields, the two values the ranging test supplies.
     */
    private fun heardAt(address: String, distance: Double) = object : org.altbeacon.beacon.Beacon() {
        init {
            mBluetoothAddress = address
            mDistance = distance
        }
    }
}

