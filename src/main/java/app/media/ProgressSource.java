package app.media;

import q9.j_2;
import q9.y_2;

public final class ProgressSource extends j_2 {
    public long bytesRead;
    public final ProgressResponseBody holder;
    public final y_2 source;

    public ProgressSource(ProgressResponseBody holder, y_2 source) {
        super(source);
        this.holder = holder;
        this.source = source;
    }

    @Override
    public long e(q9.e_2 sink, long byteCount) {
        long bytesRead = f.e(sink, byteCount);
        this.bytesRead += bytesRead != -1L ? bytesRead : 0L;
        holder.listener.onProgress(this.bytesRead, holder.body.b(), bytesRead == -1L);
        return bytesRead;
    }
}
