/*
 * Runs ScheduleViewModel's load, started by ScheduleLoadAction, against a MockWebServer through
 * the app's repository. load() dispatches and polls the main looper until loading clears or five
 * seconds pass. One locations response mixes 2021 and 2022 sessions, an untimed session and breaks
 * from both years. It shows which sessions each location keeps, which locations remain and that
 * breaks are not filtered. A 500 with nothing cached yields an error and empty lists.
 */
package app.schedule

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The schedule's load as the screen dispatches it, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)
    private val viewModel = ScheduleViewModel(MtmApiRepository(
        ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), module.providesMoshi()),
        module.providesDefaultPreferences(app), module.providesMoshi()))

    @After
    fun stop() = server.shutdown()

    private fun load(): ScheduleViewState {
        viewModel.dispatch(ScheduleLoadAction())
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (viewModel.value.loading && System.currentTimeMillis() < until)
        return viewModel.value
    }

    @Test
    fun loadKeepsThe2022SessionsOfEachLocationAndTheBreaks() {
        // Location A has 201 from 2021, 301 and 302 from 2022 and the untimed 303; B has only
        // 2021's 202. Break 902 is from 2021.
        server.enqueue(MockResponse().setBody("""{"response":{"count":3,
            "results":[
              {"id":"A","title":"Stage A","sessions":[
                {"id":"201","title":"Old","start":"2021-06-02T10:00:00+02:00","end":"2021-06-02T11:00:00+02:00"},
                {"id":"301","title":"Opening","start":"2022-06-01T10:00:00+02:00","end":"2022-06-01T10:30:00+02:00"},
                {"id":"302","title":"Panel","start":"2022-06-02T09:00:00+02:00","end":"2022-06-02T10:00:00+02:00"},
                {"id":"303","title":"No time"}]},
              {"id":"B","title":"Stage B","sessions":[
                {"id":"202","title":"Gone","start":"2021-06-01T10:00:00+02:00","end":"2021-06-01T11:00:00+02:00"}]}],
            "sessionsNoLocation":[
              {"id":"901","title":"Lunch","start":"2022-06-01T12:00:00+02:00","end":"2022-06-01T13:00:00+02:00"},
              {"id":"902","title":"Old lunch","start":"2021-06-02T12:00:00+02:00","end":"2021-06-02T13:00:00+02:00"}]}}"""))

        val state = load()

        assertEquals("/api/v1/locations", server.takeRequest().path)
        assertFalse(state.loading)
        assertNull(state.error)
        // a location left without 2022 sessions is dropped; the others keep their order
        assertEquals(listOf("A"), state.locations.map { it.id })
        // 201 and the untimed 303 are gone; only sessions starting in 2022 remain, in their
        // original order.
        assertEquals(listOf("301", "302"), state.locations.single().sessions.map { it.id })
        // The parsed starts keep their day of the month, 1 and 2.
        assertEquals(listOf(1, 2), state.locations.single().sessions.map { it.start!!.dayOfMonth })
        // breaks are kept as they come
        assertEquals(listOf("901", "902"), state.breaks.map { it.id })
    }

    @Test
    fun failedLoadWithoutACachedCopyShowsTheFailure() {
        // Fresh application preferences, so there is no cached copy to fall back on.
        server.enqueue(MockResponse().setResponseCode(500))

        val state = load()

        assertFalse(state.loading)
        assertNotNull(state.error)
        // Neither locations nor breaks are filled on failure.
        assertTrue(state.locations.isEmpty())
        assertTrue(state.breaks.isEmpty())
    }
}
