/*
 * Drives SpeakersViewModel's FetchSpeakersAction against a MockWebServer through the app's
 * repository. viewModel() builds a new instance on each call over the same application
 * preferences, so a second instance within one test sees what the first one cached. speakers()
 * builds a response with the given ids, and load() dispatches and polls until loading clears or
 * five seconds pass. The tests cover the selected year when the flag is false, the fallback to a
 * cached list on failure, and the error when nothing is cached.
 */
package app.speakers

import android.app.Application
import android.os.Looper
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

/** The speakers' loads as the list, its year menu and the details dispatch them, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeakersViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)

    private fun viewModel() = SpeakersViewModel(MtmApiRepository(
        ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), module.providesMoshi()),
        module.providesDefaultPreferences(app), module.providesMoshi()))

    /**
     * The count matches the number of ids, and each speaker is named after its id.
     */
    private fun speakers(vararg ids: String) = MockResponse().setBody(
        """{"response":{"count":${ids.size},"results":[${ids.joinToString(",") { """{"id":"$it","full_name":"Speaker $it"}""" }}]}}""")

    private fun load(viewModel: SpeakersViewModel, action: FetchSpeakersAction): SpeakersViewState {
        viewModel.dispatch(action)
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (viewModel.value.loading && System.currentTimeMillis() < until)
        return viewModel.value
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theDetailsLoadDoesNotChangeTheSelectedYear() {
        val viewModel = viewModel()
        server.enqueue(speakers("3"))

        // The flag is false: 2021's list goes into the map, but the selected year stays at the
        // default 2022.
        val state = load(viewModel, FetchSpeakersAction(2021, false))

        assertEquals(2022, state.selectedYear)
        assertEquals(listOf("3"), state.speakers[2021]!!.map { it.id })
    }

    @Test
    fun aFailureWithACachedCopyShowsTheCachedList() {
        server.enqueue(speakers("1", "2"))
        // The first instance stores the 2022 list in the shared preferences.
        load(viewModel(), FetchSpeakersAction(2022, true))
        server.enqueue(MockResponse().setResponseCode(500))

        // a later start of the app, offline
        val state = load(viewModel(), FetchSpeakersAction(2022, true))

        // The cached copy is returned, so no error is shown.
        assertNull(state.error)
        assertEquals(listOf("1", "2"), state.speakers[2022]!!.map { it.id })
    }

    @Test
    fun aFailureWithoutACachedCopyShowsTheError() {
        val viewModel = viewModel()
        server.enqueue(MockResponse().setResponseCode(500))

        // Nothing was ever stored for 2019.
        val state = load(viewModel, FetchSpeakersAction(2019, true))

        assertFalse(state.loading)
        assertNotNull(state.error)
        // The selected year still moves to 2019 on failure, and the map stays empty.
        assertEquals(2019, state.selectedYear)
        assertEquals(emptyMap<Int, Any>(), state.speakers)
    }
}
