package app.media;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressResponseBody holder;
    public final Source source;

    public ProgressSource(ProgressResponseBody holder, Source source) {
        super(source);
        this.holder = holder;
        this.source = source;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        this.bytesRead += bytesRead != -1L ? bytesRead : 0L;
        holder.listener.onProgress(this.bytesRead, holder.body.contentLength(), bytesRead == -1L);
        return bytesRead;
    }
}
