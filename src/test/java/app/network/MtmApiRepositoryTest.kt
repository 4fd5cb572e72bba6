/*
 * Exercises MtmApiRepository.executeApiCall with the Retrofit API, OkHttp client, Moshi and
 * preferences that the app modules provide, all pointed at a MockWebServer. executeApiCall takes
 * an API call, an optional cache slot number and an optional key suffix, and its result is awaited
 * inside runBlocking. A good body is decoded and stored as JSON in the preferences under a key for
 * its slot: slot 4 with suffix "2022" is stored as key_json_cache_sessions_2022. A failing call
 * with a slot returns the stored copy. With no stored copy, the failure surfaces as the HTTP or IO
 * exception.
 */
package app.network

import android.app.Application
import com.squareup.moshi.Types
import component.ComponentModule
import de.obrotec.android.data.models.ApiResponse
import de.obrotec.android.data.models.SessionList
import java.io.IOException
import kotlinx.coroutines.runBlocking
import modules.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The repository as the app's modules build it, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MtmApiRepositoryTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)
    private val moshi = module.providesMoshi()
    private val preferences = module.providesDefaultPreferences(app)
    private val repository = MtmApiRepository(
        ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), moshi),
        preferences, moshi)

    @After
    fun stop() = server.shutdown()

    @Test
    fun goodResponseDecodesAndIsCachedUnderItsSlotsKey() = runBlocking {
        // Checks the decoding: faved arrives as the string "1", start as an ISO time, the
        // attendee's name under full_name, and nested media contents.
        server.enqueue(MockResponse().setBody("""{"base_url":"b","last_modified":"m","response":{"count":1,"results":[
            {"id":"301","title":"Opening","start":"2022-06-01T10:00:00+02:00","faved":"1","location":"A",
             "attendees":[{"id":"1","full_name":"Anna Berger"}],"media":[{"type":"audio","contents":[{"file":"f.wav"}]}]}]}}"""))

        val response = repository.executeApiCall(repository.api.getSessions(2022), 4, "2022").await()

        assertEquals("/api/v1/sessions?year=2022", server.takeRequest().path)
        val session = response.response.sessions.single()
        // The string "1" decodes to the Int 1.
        assertEquals(1, session.faved)
        assertEquals(2022, session.start!!.year)
        assertEquals("Anna Berger", session.attendees.single().fullName)
        assertEquals("f.wav", session.media.single().contents!!.single().file)
        // Decodes the stored string with the same parameterized type, so equality shows that the
        // cache holds the whole response.
        val adapter = moshi.adapter<ApiResponse<SessionList>>(
            Types.newParameterizedType(ApiResponse::class.java, SessionList::class.java))
        assertEquals(response, adapter.fromJson(preferences.getString("key_json_cache_sessions_2022", null)!!))
    }

    @Test
    fun failingCallWithACacheSlotReturnsTheCachedCopy() = runBlocking {
        // A locations body; its sessionsNoLocation list is exposed as response.breaks.
        server.enqueue(MockResponse().setBody("""{"response":{"results":[{"id":"A","title":"Stage A"}],
            "sessionsNoLocation":[{"id":"303","title":"Lunch"}]}}"""))
        // Slot 0 without a suffix; this successful call fills the cache.
        val fresh = repository.executeApiCall(repository.api.getLocations(), 0).await()
        server.enqueue(MockResponse().setResponseCode(500))

        // A 500 on the same slot returns the copy the previous call stored instead of throwing.
        val cached = repository.executeApiCall(repository.api.getLocations(), 0).await()

        assertEquals(fresh, cached)
        assertEquals("Lunch", cached.response.breaks.single().title)
    }

    @Test
    fun failingCallWithoutACachedCopyReportsItsError() = runBlocking {
        // a slot with nothing stored yet
        server.enqueue(MockResponse().setResponseCode(500))
        // Slot 2 holds nothing in this test's fresh preferences, so the HttpException with its 500
        // code comes through.
        val httpError = runCatching { repository.executeApiCall(repository.api.getPartners(), 2).await() }
        assertEquals(500, (httpError.exceptionOrNull() as HttpException).code())

        // no slot: the network's own exception
        server.shutdown()
        // Without a slot there is no fallback, and with the server shut down the connection fails
        // with an IOException.
        val networkError = runCatching { repository.executeApiCall(repository.api.favorite("301")).await() }
        assertTrue(networkError.exceptionOrNull() is IOException)
    }
}
