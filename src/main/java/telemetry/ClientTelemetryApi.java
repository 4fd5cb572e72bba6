/*
 * A Google Play services API client that sends TelemetryData to the Play services telemetry
 * service. The static API descriptor ties a fresh client key to the factory that builds the
 * service client. log() wraps the data in a TelemetryCall task and submits it as a best-effort
 * write.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;

import com.google.android.gms.internal.base.zad;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.TelemetryLoggingClient;

import com.google.android.gms.tasks.Task;

public final class ClientTelemetryApi extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final Api<TelemetryLoggingOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        ClientTelemetryClientFactory factory = new ClientTelemetryClientFactory();
        API = new Api<>("ClientTelemetry.API", factory, clientKey);
    }

    public ClientTelemetryApi(Context context) {
        super(context, API, TelemetryLoggingOptions.builder().build(), GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task log(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(new Feature[]{zad.zaa});
        // Auto-resolution of missing features is turned off, so this call does not try to obtain a
        // feature the service lacks.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCall(data));
        return doBestEffortWrite(builder.build());
    }
}
