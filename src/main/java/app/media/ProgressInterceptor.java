/*
 * OkHttp interceptor that lets the request proceed unchanged and then replaces the response body
 * with a ProgressResponseBody, so reading that body reports progress to a DownloadProgressListener
 * built from the stored service and url. Each intercepted response gets its own new listener.
 */
package app.media;

import de.obrotec.android.utils.audio.FileDownloadService;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {
    public final FileDownloadService service;
    public final String url;

    public ProgressInterceptor(FileDownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Response response = chain.proceed(chain.request());
        Response.Builder builder = response.newBuilder();
        ResponseBody body = response.body();
        // Throws NullPointerException when the response carries no body, rather than wrapping
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(body);
        ProgressResponseBody progressResponseBody = new  ProgressResponseBody(
                body,
                new DownloadProgressListener(service, url)
        );
        return builder.body(progressResponseBody).build();
    }
}
