/*
 * Turns download progress callbacks into notifications from the given service, all keyed by the
 * tag's hash so later updates replace the same notification.
 */
package app.media

import de.obrotec.android.utils.audio.FileDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadProgressListener(
        val service: FileDownloadService,
        val tag: String
) : ProgressListener
{
    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
    {
        if (done)
        {
            service.stopForeground(false)
            // When the download is done, the service leaves the foreground but keeps its
            // notification. The result notification is posted 250 ms later on the main thread,
            // replacing the progress notification.
            GlobalScope.launch(Dispatchers.Main) {
                delay(250)
                service.notificationManager.notify(
                        tag.hashCode(),
                        service.buildResultNotification(tag, "Download abgeschlossen")
                )
            }
        }
        else
        {
            service.notificationManager.notify(
                    tag.hashCode(),
                    service.buildProgressNotification(tag, contentLength, bytesRead)
            )
        }
        
    }
}
