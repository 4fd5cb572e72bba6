/*
 * Drives EarlyBirdViewModel through an MtmApiRepository built from the app modules and pointed at
 * a per-test MockWebServer, with the global clock fixed at 10:00 on the first conference day.
 * load() dispatches an object to start the load and polls the main looper until loading clears,
 * then hands back the state. stop() restores the default clock and shuts the server down. The
 * tests cover which livestreams fall inside their publishing window and what state a failed
 * request leaves.
 */
package app.earlybird

import android.app.Application
import android.os.Looper
import app.AppContainer
import app.network.MtmApiRepository
import component.ComponentModule
import modules.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** The livestreams tab's load, as the view starts it, against a MockWebServer and a fixed clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarlyBirdViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)
    /**
     * JUnit builds a new instance for each test, so every test gets its own view model and server.
     */
    private val viewModel = EarlyBirdViewModel(MtmApiRepository(
        ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), module.providesMoshi()),
        module.providesDefaultPreferences(app), module.providesMoshi()))

    /**
     * Set in init so that it is in force before any test loads; stop() undoes it.
     */
    init {
        // the first conference day, 10:00
        AppContainer.instance.clock = object : AppContainer.Clock() {
            override fun now() = OffsetDateTime.parse("2022-06-01T10:00:00+02:00")
        }
    }

    @After
    fun stop() {
        AppContainer.instance.clock = AppContainer.Clock()
        server.shutdown()
    }

    private fun load(): EarlyBirdViewState {
        // Dispatching a plain object is enough to start the load here.
        viewModel.dispatch(Any())
        // Waits at most five seconds; on timeout the current state is returned and the asserts
        // report it.
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (viewModel.value.loading && System.currentTimeMillis() < until)
        return viewModel.value
    }

    /**
     * One livestream as JSON. A null `until` leaves out the publishUntil key entirely, and its
     * trailing comma goes with it, so the object stays valid JSON.
     */
    private fun stream(id: String, from: String, until: String?) = """{"id":"$id","title":"Stage $id",
        "urlPlain":"https://live.example/$id","publishFrom":"$from",${if (until == null) "" else "\"publishUntil\":\"$until\","}
        "start":"2022-06-01T09:00:00+02:00","end":"2022-06-02T18:00:00+02:00","location":"$id"}"""

    @Test
    fun keepsTheApisLivestreamsInsideTheirPublishingPeriod() {
        // Against 10:00: A has been published since the day before with no end, B's window opens
        // and closes exactly at 10:00, C closed a year earlier, and D opens one second after now.
        server.enqueue(MockResponse().setBody("""{"response":{"count":4,"results":[
            ${stream("A", "2022-05-31T00:00:00+02:00", null)},
            ${stream("B", "2022-06-01T10:00:00+02:00", "2022-06-01T10:00:00+02:00")},
            ${stream("C", "2021-06-01T00:00:00+02:00", "2021-06-03T00:00:00+02:00")},
            ${stream("D", "2022-06-01T10:00:01+02:00", null)}]}}"""))

        val state = load()

        assertEquals("/api/v1/livestreams", server.takeRequest().path)
        assertFalse(state.loading)
        assertNull(state.error)
        // no end means no limit; both bounds count as inside
        assertEquals(listOf("A", "B"), state.livestreams.map { it.id })
        // The url field is filled from urlPlain.
        assertEquals("https://live.example/A", state.livestreams[0].url)
    }

    @Test
    fun failedLoadWithoutACachedCopyKeepsTheBuiltInStagesAndTheError() {
        // Robolectric gives each test a fresh application, so the preferences hold no cached copy
        // to fall back on.
        server.enqueue(MockResponse().setResponseCode(500))

        val state = load()

        assertFalse(state.loading)
        assertNotNull(state.error)
        // Even on failure the list is not empty; the two built-in stages remain.
        assertEquals(listOf("Bühne A", "Bühne B"), state.livestreams.map { it.title })
    }
}
