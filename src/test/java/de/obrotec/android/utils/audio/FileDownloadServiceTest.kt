/*
 * Runs FileDownloadService under Robolectric against a local MockWebServer and checks what the
 * user ends up with: the text of the download's notification after a failed, broken or finished
 * fetch, and the size of the written file. Each test queues its responses first. It then starts
 * the service for the same url, and download() polls the notification whose id is url.hashCode()
 * until its text matches. The server is shut down after every test.
 */
package de.obrotec.android.utils.audio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import de.obrotec.android.utils.InjectingTestApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The audio download as DownloadAudioAction starts it, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApplication::class)
class FileDownloadServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server, and stop() shuts
     * it down afterwards.
     */
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The url handed to the service; its hashCode() is also the id of the download's notification,
     * and the test below expects the written file to be named 301.mp3 after the number in this
     * path.
     */
    private val url = server.url("/media/301/audio/talk.mp3").toString()

    @After
    fun stop() = server.shutdown()

    /** Starts the service and returns the text of the download's notification once it reads [until]. */
    private fun download(until: String): String? {
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1.
        Robolectric.buildService(FileDownloadService::class.java, Intent(app, FileDownloadService::class.java)
            .putExtra("arg_audio_url", url)).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var text: String? = null
        // Up to 200 rounds of 300 ms of main-looper time and 50 ms of real sleep, about 10 s of
        // real time in all. This lets the background download move on while queued main-thread
        // work, such as notification updates, runs.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            // A notification that is not posted yet leaves text null for this round.
            text = notifications.getNotification(url.hashCode())?.let { shadowOf(it).contentText?.toString() }
            if (text == until) break
            Thread.sleep(50)
        }
        // Returns the last text seen even on a timeout, so a failing assertEquals shows the text
        // the notification got stuck at.
        return text
    }

    @Test
    fun failedResponseReportsFailure() {
        server.enqueue(MockResponse().setResponseCode(404))

        assertEquals("Download fehlgeschlagen", download("Download fehlgeschlagen"))
    }

    @Test
    fun theServiceStaysStartedUntilTheFileIsWritten() {
        // 64 KiB sent at 16 KiB per 100 ms takes about 400 ms, so a service that stopped before
        // the write finished would leave a short file.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(64 * 1024))).throttleBody(16 * 1024L, 100, TimeUnit.MILLISECONDS))
        val service = Robolectric.buildService(FileDownloadService::class.java, Intent(app, FileDownloadService::class.java)
            .putExtra("arg_audio_url", url)).create().startCommand(0, 1).get()
        // Waits up to about 10 s for stopSelf; a timeout does not fail here, the length check
        // below does.
        for (i in 0 until 200) if (!shadowOf(service).isStoppedBySelf) Thread.sleep(50)

        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS), "Medientage Mitteldeutschland/301.mp3")
        assertEquals(64 * 1024L, file.length())
    }

    @Test
    fun aRetryAfterABrokenDownloadCompletesIt() {
        // The connection drops part way through the body, which must end in the failure text
        // rather than a completed notification.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(64 * 1024))).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        assertEquals("Download fehlgeschlagen", download("Download fehlgeschlagen"))

        // The second attempt uses the same url and so the same notification id, whose text must
        // turn from failure to completed.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(64 * 1024))))
        assertEquals("Download abgeschlossen", download("Download abgeschlossen"))
    }
}
