/*
 * Downloads the audio file named by the "arg_audio_url" extra into a folder under the public
 * podcasts directory, running as a foreground service. onHandleIntent sets the notification
 * manager and channel, shows a progress notification under the URL's hash code, then runs a
 * blocking OkHttp call and passes its outcome to a Callback object by hand. A successful body is
 * written to an .mp3 file, and an existing file only triggers a toast. Every failure replaces the
 * progress entry with a result notification under the same id and leaves the foreground state.
 */
package de.obrotec.android.utils.audio

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import dagger.android.AndroidInjection
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import de.obrotec.android.R

import app.media.ProgressInterceptor

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.buffer
import okio.sink

import reporting.ErrorReporter

import java.io.File
import java.io.IOException

class FileDownloadService : IntentService("file_download") {

    /**
     * Set at the start of onHandleIntent, and the notification helpers read it, so calling them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    companion object {
        const val NO_FLAGS = 0

        /**
         * Posts the failure result under the same id as the progress notification, then leaves the
         * foreground with false so this result notification stays visible.
         */
        fun showFailureNotification(service: FileDownloadService, audioUrl: String) {
            service.notificationManager.notify(audioUrl.hashCode(), service.buildResultNotification(audioUrl, "Download fehlgeschlagen"))
            service.stopForeground(false)
        }

    }

    override fun onCreate() {
        // Injection runs before super.onCreate so injected members are in place before any intent
        // is handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * Cancels whatever is posted under the URL's hash code first, so the ongoing progress entry is
     * gone before the returned notification takes that id; auto-cancel lets a tap dismiss it.
     */
    fun buildResultNotification(audioUrl: String, resultText: String): Notification {
        // Stop old notification
        notificationManager.cancel(audioUrl.hashCode())
        // Build result notification
        val builder = NotificationCompat.Builder(this, "fm.detektor.android.FileUploadDownload")
        builder.setAutoCancel(true)
        builder.setOngoing(false)

        builder.setContentTitle(audioUrl)
        builder.setContentText(resultText)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.ic_logo_notification)
        builder.setColor(ContextCompat.getColor(this, R.color.notification))

        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        return builder.build()
    }

    /**
     * Sizes are shown in megabytes with one decimal, e.g. 1572864 of 3145728 bytes reads "1.5MB /
     * 3.0MB"; ongoing and not auto-cancel, so it can't be swiped away while the download runs.
     */
    fun buildProgressNotification(audioUrl: String, downloadMaxBytes: Long, downloadBytes: Long): Notification {
        val builder = NotificationCompat.Builder(this, "fm.detektor.android.FileUploadDownload")
        builder.setAutoCancel(false)
        builder.setOngoing(true)
        builder.setProgress(downloadMaxBytes.toInt(), downloadBytes.toInt(), false)

        builder.setContentTitle(audioUrl)
        builder.setContentText(String.format("%.1fMB / %.1fMB", downloadBytes / 1024F / 1024F, downloadMaxBytes / 1024F / 1024F))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.ic_logo_notification)
        builder.setColor(ContextCompat.getColor(this, R.color.notification))

        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        return builder.build()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Assigned here, before any helper that reads it can run.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val audioUrl: String? = intent?.getStringExtra("arg_audio_url")
        // A missing or empty URL ends the intent without entering the foreground or showing
        // anything.
        if (audioUrl == null || audioUrl.isEmpty()) {
            return
        }

        // Create system notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel, so this can run
            // on every intent.
            val channel = NotificationChannel("fm.detektor.android.FileUploadDownload", "detektor.fm Upload & Download", NotificationManager.IMPORTANCE_LOW)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(channel)
        }

        // Show first progress notification
        startForeground(audioUrl.hashCode(), buildProgressNotification(audioUrl, 0, 0))

        // Make call and download to target file, unless the file already exists
        val client = OkHttpClient.Builder()
                .addInterceptor(ProgressInterceptor(this, audioUrl))
                .build()
        val request = Request.Builder()
                .url(audioUrl)
                .build()
        val call = client.newCall(request)
        // This Callback is never enqueued; it only groups the result handling, and run below calls
        // its methods directly.
        object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A status outside 200..299 closes the response to release its connection and
                // counts as a failed download.
                if (!response.isSuccessful) {
                    response.close()
                    showFailureNotification(this@FileDownloadService, audioUrl)
                    return
                }
                // A null body skips this block and falls to the elvis branch below; also returns
                // the source itself, so a present body never reaches it.
                response.body?.source()?.also {
                    try {
                        val audioPlayDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS), "Medientage Mitteldeutschland")
                        audioPlayDir.mkdirs()
                        val fileName = "${audioUrl.split("/")[audioUrl.split("/").size - 3]}.mp3"
                        val targetFile = File(audioPlayDir, fileName)
                        if (targetFile.exists()) {
                            response.close()
                            // The toast is posted to the main looper so it is shown from the UI
                            // thread, not from the worker thread running this handler.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(this@FileDownloadService, R.string.download_already_exists, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            val output = targetFile.sink().buffer()
                            try {
                                // writeAll drains the body source into the file; use closes the
                                // sink even when writing throws.
                                output.use { out -> out.writeAll(it) }
                            } catch (ex: Exception) {
                                // A broken download leaves no partial file, so that a retry downloads it again
                                targetFile.delete()
                                // Rethrown so the outer catch reports it and shows the failure
                                // notification.
                                throw ex
                            }
                        }
                    } catch (ex: Exception) {
                        // Handle exception
                        ErrorReporter.report(ex)
                        showFailureNotification(this@FileDownloadService, audioUrl)
                    }
                } ?: showFailureNotification(this@FileDownloadService, audioUrl) // Failure on source open
            }

            // Reached from run below when execute throws an IOException.
            override fun onFailure(call: Call, e: IOException) {
                showFailureNotification(this@FileDownloadService, audioUrl)
            }
        }.run {
            // The call runs on the service's worker thread, so the service stays started until it ends
            try { onResponse(call, call.execute()) } catch (e: IOException) { onFailure(call, e) }
        }
    }

}
