package app.media;

import c9.s_2;

import g9.e0_2;
import g9.t_2;

public final class ProgressResponseBody extends e0_2 {
    public final e0_2 body;
    public final ProgressListener listener;

    public q9.g_2 source;

    public ProgressResponseBody(e0_2 body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public t_2 g() {
        return body.g();
    }

    @Override
    public long b() {
        return body.b();
    }

    // Wraps the body's source once so that reads report progress
    @Override
    public q9.g_2 h() {
        if (source == null) {
            q9.g_2 bodySource = body.h();
            source = s_2.b(new ProgressSource(this, bodySource));
        }
        q9.g_2 result = source;
        z0.a_2.f(result);
        return result;
    }
}
