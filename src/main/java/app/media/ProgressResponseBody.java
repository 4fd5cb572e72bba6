/*
 * Response body that passes content type and length through from a wrapped body but hands out a
 * source that reports every read to a ProgressListener. The wrapping source is built on first use
 * and kept, so later calls get the same stream and the running byte count is never reset.
 */
package app.media;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody body;
    public final ProgressListener listener;

    public BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp gives -1 when the length is unknown, and ProgressSource then passes -1 to the
        // listener as the total.
        return body.contentLength();
    }

    // Wraps the body's source once so that reads report progress
    @Override
    public BufferedSource source() {
        if (source == null) {
            BufferedSource bodySource = body.source();
            source = Okio.buffer(new ProgressSource(this, bodySource));
        }
        BufferedSource result = source;
        kotlin.jvm.internal.Intrinsics.checkNotNull(result);
        return result;
    }
}
