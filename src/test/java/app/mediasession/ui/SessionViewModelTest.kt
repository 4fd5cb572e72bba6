/*
 * Drives SessionViewModel's FetchSessionsAction against a MockWebServer whose dispatcher answers
 * by path. serve() answers the livestreams and the 2021 sessions and fails every other request.
 * fetch() dispatches and then polls the main looper until the caller's predicate holds or five
 * seconds pass. The state holds each year's sessions in a map, plus the selected year,
 * livestreams, loading and error. The tests cover date ordering, reuse of a year already in memory
 * without new requests, and a failing year.
 */
package app.mediasession.ui

import android.app.Application
import android.os.Looper
import app.network.MtmApiRepository
import component.ComponentModule
import modules.AppModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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

/** The media tab's sessions of a year, as a tab fetches them, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)
    private val viewModel = SessionViewModel(MtmApiRepository(
        ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), module.providesMoshi()),
        module.providesDefaultPreferences(app), module.providesMoshi()))

    @After
    fun stop() = server.shutdown()

    /** Answers the livestreams and the 2021 sessions; any other year fails. */
    private fun serve() {
        // A dispatcher, unlike enqueued responses, answers any number of requests in any order,
        // and the view model requests both livestreams and sessions.
        server.dispatcher = object : Dispatcher() {
            // The path includes the query string, so only year=2021 matches; 2019 falls through to
            // the 500.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/v1/livestreams" -> MockResponse().setBody("""{"response":{"count":1,"results":[
                    {"id":"1","title":"Stage A","urlPlain":"https://live.example/a","publishFrom":"2021-09-13T00:00:00+02:00",
                     "start":"2021-09-14T09:00:00+02:00","end":"2021-09-15T18:00:00+02:00"}]}}""")
                "/api/v1/sessions?year=2021" -> MockResponse().setBody("""{"response":{"count":3,"results":[
                    {"id":"202","title":"Late","start":"2021-09-15T14:00:00+02:00"},
                    {"id":"201","title":"Early","start":"2021-09-14T10:00:00+02:00"},
                    {"id":"203","title":"Undated"}]}}""")
                else -> MockResponse().setResponseCode(500)
            }
        }
    }

    /**
     * `done` defaults to true, so a call without a predicate returns after a single idle; the
     * memory test relies on that for years already loaded.
     */
    private fun fetch(year: Int, remember: Boolean, done: (SessionViewState) -> Boolean = { true }): SessionViewState {
        viewModel.dispatch(FetchSessionsAction(year, remember))
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked before sleeping, so a state that is already done returns at once.
            if (done(viewModel.value)) break
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
        return viewModel.value
    }

    @Test
    fun fetchKeepsTheYearsSessionsInDateOrderForTheList() {
        serve()

        // Waits for both loading to end and 2021 to appear in the map; the livestreams arrive with
        // the same fetch.
        val state = fetch(2021, true) { !it.loading && it.sessions.containsKey(2021) }

        assertFalse(state.loading)
        assertNull(state.error)
        assertEquals(2021, state.selectedYear)
        assertEquals(listOf("Stage A"), state.livestreams.map { it.title })
        // the list orders them as the media tab does: undated first, then by start
        assertEquals(listOf("203", "201", "202"),
            state.sessions.getValue(2021).sortedWith(SessionDateComparator<Any>()).map { it.id })
    }

    @Test
    fun aLoadedYearIsServedFromMemoryAndOnlyRememberedWhenAsked() {
        serve()
        // Loads 2021 into memory without asking to remember it.
        fetch(2021, false) { it.sessions.containsKey(2021) }
        // Requests so far; the two later fetches must add none.
        val requests = server.requestCount

        // the default year stays until a tab asks to remember its own
        assertEquals(2022, fetch(2021, false).selectedYear)
        // Asking to remember switches the selected year to 2021, still served from memory.
        assertEquals(2021, fetch(2021, true).selectedYear)
        assertEquals(requests, server.requestCount)
    }

    @Test
    fun aFailedYearShowsTheErrorAndKeepsNoList() {
        serve()

        // The dispatcher answers 2019 with a 500; waits until the error is set.
        val state = fetch(2019, true) { it.error != null }

        assertFalse(state.loading)
        assertNotNull(state.error)
        assertFalse(state.sessions.containsKey(2019))
        // The selected year still moves to the requested year even though the fetch failed.
        assertEquals(2019, state.selectedYear)
    }
}
