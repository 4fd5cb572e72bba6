package app.media;

import de.obrotec.android.utils.audio.FileDownloadService;

import g9.c0_2;
import g9.e0_2;
import g9.s_2;

public final class ProgressInterceptor implements s_2 {
    public final FileDownloadService service;
    public final String url;

    public ProgressInterceptor(FileDownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final c0_2 a(s_2.a_2 chain) {
        FileDownloadService service = this.service;
        String url = this.url;
        k9.f_2 realChain = (k9.f_2) chain;
        c0_2 response = realChain.a(realChain.e);
        c0_2.a_2 builder = new c0_2.a_2(response);
        e0_2 org = response.l;
        z0.a_2.f(org);
        ProgressResponseBody progressResponseBody = new  ProgressResponseBody(
                org,
                new DownloadProgressListener(service, url)
        );
        builder.g = progressResponseBody;
        return builder.a();
    }
}
