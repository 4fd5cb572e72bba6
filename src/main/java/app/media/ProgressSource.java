/*
 * Counts the bytes passing through a wrapped source and, after every read, reports the running
 * total, the body's length and an end flag to the body's listener.
 */
package app.media;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressResponseBody responseBody;
    public final Source source;

    public ProgressSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
        this.source = source;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // Example: reads of 8192 and 100 bytes, then -1, with length 8292 report (8192, 8292,
        // false), (8292, 8292, false), (8292, 8292, true); the -1 adds nothing to the count.
        this.bytesRead += bytesRead != -1L ? bytesRead : 0L;
        responseBody.listener.onProgress(this.bytesRead, responseBody.body.contentLength(), bytesRead == -1L);
        return bytesRead;
    }
}
