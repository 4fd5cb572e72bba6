/*
 * Checks the Moshi instance that the app's module provides against JSON shaped like the API's. The
 * checks cover the generic response envelope down to its nested people, messages and media, and
 * that a missing or null required field fails with a message naming it. They also cover the date
 * adapter keeping its offset through a round trip, and `faved` being read from and written as a
 * string. Every test decodes through the same `moshi`, so a change to the module's adapters shows
 * up here.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import modules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class ModelJsonTest {

    /**
     * Uses the module's own Moshi rather than a fresh one, so the custom adapters for dates and
     * `faved` are the ones under test.
     */
    private val moshi: Moshi = AppModule(0).providesMoshi()

    /**
     * One session fills every nested type the app reads: organiser with image and social links,
     * attendees, messages with their own date, and media with contents.
     */
    private val sessionsResponse = """
        {"base_url": "https://api.example/", "last_modified": "2022-06-01", "response": {
          "count": 1,
          "results": [{
            "id": "s1", "title": "Opening", "faved": "1", "duration": 45, "location": "Hall A",
            "type": "Keynote", "url": "https://example/s1", "description": "<p>Welcome</p>",
            "categories": ["Media"],
            "start": "2022-06-21T09:00:00+02:00", "end": "2022-06-21T09:45:00+02:00",
            "moderator": [{"id": "p1", "full_name": "Ada Lovelace", "company": "Engines",
              "img": {"url": "/img/ada.png", "credits": "Photo"},
              "social": {"twitter": "https://twitter.example/ada"}}],
            "attendees": [{"id": "p2", "first_name": "Alan"}],
            "message": [{"date": "2022-06-21T08:45:00+02:00", "headline": "Soon", "content": "Doors open"}],
            "media": [{"type": "video", "headline": "Recording", "contents": [
              {"type": "hls", "url": "https://media/v.m3u8", "poster": "/p.png", "urlSubtitle": "/v.vtt"}]}]
          }]
        }}
    """.trimIndent()

    @Test
    fun sessionsResponseDecodesEveryValueWhereTheAppReadsIt() {
        // The response type is generic, so its adapter has to be asked for with the full
        // parameterized type; a plain class would lose `SessionList`.
        val type = Types.newParameterizedType(ApiResponse::class.java, SessionList::class.java)
        val response = moshi.adapter<ApiResponse<SessionList>>(type).fromJson(sessionsResponse)!!

        assertEquals("https://api.example/", response.base_url)
        assertEquals(1, response.response.count)
        // The JSON's `results` array arrives as `sessions`; `single()` also fails if the list
        // decodes to any other count than one.
        val session = response.response.sessions.single()
        assertEquals("Opening", session.title)
        // The JSON has `"1"` as a string, and the Int 1 here shows the `faved` adapter converted
        // it.
        assertEquals(1, session.faved)
        assertEquals(45, session.duration)
        // Compared with an explicit +02:00 offset, so a parse that shifted the time into another
        // zone would fail even at the same instant.
        assertEquals(OffsetDateTime.of(2022, 6, 21, 9, 0, 0, 0, ZoneOffset.ofHours(2)), session.start)
        assertEquals(OffsetDateTime.of(2022, 6, 21, 9, 45, 0, 0, ZoneOffset.ofHours(2)), session.end)
        val moderator = session.moderator.single()
        assertEquals("Ada Lovelace", moderator.fullName)
        assertEquals("Engines", moderator.company)
        assertEquals("/img/ada.png", moderator.img!!.url)
        assertEquals("https://twitter.example/ada", moderator.social!!.twitter)
        assertEquals("Alan", session.attendees.single().firstName)
        assertEquals("Doors open", session.message.single().content)
        assertEquals(OffsetDateTime.of(2022, 6, 21, 8, 45, 0, 0, ZoneOffset.ofHours(2)), session.message.single().date)
        val media = session.media.single()
        assertEquals("video", media.type)
        assertEquals("/v.vtt", media.contents!!.single().urlSubtitle)
        assertEquals("https://media/v.m3u8", media.contents!!.single().url)
    }

    @Test
    fun requiredFieldsMissingOrNullFailNamingTheField() {
        val livestreams = moshi.adapter(Livestream::class.java)
        // The other fields are present and valid, so the failure can only come from the missing
        // `start`.
        assertFailsNaming("start") {
            livestreams.fromJson("""{"publishFrom": "2022-06-21T09:00:00+02:00", "end": "2022-06-21T10:00:00+02:00"}""")
        }
        // An explicit null fails the same way as a missing key.
        assertFailsNaming("id") { moshi.adapter(Session::class.java).fromJson("""{"id": null}""") }
        // Every other Beacon field is given, leaving only `hmac` absent.
        assertFailsNaming("hmac") { moshi.adapter(Beacon::class.java).fromJson("""{"id": 1, "major": 2, "minor": 3}""") }
    }

    @Test
    fun dateRoundTrips() {
        val adapter = moshi.adapter(OffsetDateTime::class.java)
        val json = "\"2022-06-21T09:30:00+02:00\""
        // Reading and writing back gives the identical text, so the offset and the seconds both
        // survive.
        assertEquals(json, adapter.toJson(adapter.fromJson(json)))
    }

    @Test
    fun favedIsReadFromAStringAndFallsBackToZero() {
        val sessions = moshi.adapter(Session::class.java)
        // A numeric string becomes its number; `"yes"` falls back to 0 instead of throwing, and
        // writing turns 3 back into the string `"3"`.
        assertEquals(3, sessions.fromJson("""{"faved": "3"}""")!!.faved)
        assertEquals(0, sessions.fromJson("""{"faved": "yes"}""")!!.faved)
        assertTrue(sessions.toJson(Session(faved = 3)).contains("\"faved\":\"3\""))
    }

    /**
     * Passes only if the block throws a JsonDataException whose message holds the field in single
     * quotes. The `fail` call throws an AssertionError, which the catch does not take, so a block
     * that returns makes the test fail.
     */
    private fun assertFailsNaming(field: String, block: () -> Unit) {
        try {
            block()
            fail("no failure for $field")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("'$field'"))
        }
    }
}
