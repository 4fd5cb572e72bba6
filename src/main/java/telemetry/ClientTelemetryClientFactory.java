package telemetry;

import android.content.Context;
import android.os.Looper;

import api.ApiDefinition;

import com.google.android.gms.common.internal.ClientSettings;

import connection.ConnectionListener;
import connection.FailureListener;

public final class ClientTelemetryClientFactory extends ApiDefinition.Factory {
    @Override
    public final ApiDefinition.Connection create(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionListener connectionListener, FailureListener failureListener) {
        return new ClientTelemetryClient(context, looper, clientSettings, connectionListener, failureListener);
    }
}
