package telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiDefinition;

import binder.TelemetryFeatures;

import calls.TelemetryCall;

import com.google.android.gms.common.internal.TelemetryData;

import connection.RemoteTask;

import features.ApiFeature;

import logging.TelemetryLogger;

import tasks.TaskResult;

/**
 * Submits telemetry through the API defined below, whose client is built by
 * ClientTelemetryClientFactory.
 */
public final class ClientTelemetryApi extends ApiClient<ApiDefinition.Options.Empty> implements TelemetryLogger {
    public static final ApiDefinition<ApiDefinition.Options.Empty> API;

    static {
        ApiDefinition.Key clientKey = new ApiDefinition.Key<>();
        ClientTelemetryClientFactory factory = new ClientTelemetryClientFactory();
        API = new ApiDefinition<>("ClientTelemetry.API", factory, clientKey);
    }

    public ClientTelemetryApi(Context context) {
        super(context, API, ApiDefinition.Options.NONE, ApiClient.Setup.DEFAULT);
    }

    @Override
    public final TaskResult submitTelemetry(TelemetryData data) {
        RemoteTask.Builder builder = new RemoteTask.Builder<>(null);
        // The call requires the TELEMETRY feature, and a service that lacks it is not resolved
        // automatically.
        builder.features = new ApiFeature[]{TelemetryFeatures.TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        // data is passed to TelemetryCall as given, null included.
        builder.call = new TelemetryCall(data);
        return schedule(2, builder.build());
    }
}
