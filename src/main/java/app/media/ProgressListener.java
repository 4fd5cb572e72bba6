/*
 * Receives the byte count read so far, the expected total and whether the end was reached.
 */
package app.media;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
