package telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The remote call that ClientTelemetryApi runs: hands the data to the connected telemetry service
 * and completes the task.
 */
public final class TelemetryCall implements RemoteCall<ClientTelemetryClient, TaskCompletionSource<Void>> {
    public final TelemetryData data;

    public TelemetryCall(TelemetryData data) {
        this.data = data;
    }

    @Override
    public void accept(ClientTelemetryClient client, TaskCompletionSource<Void> result) throws RemoteException {
        ((ClientTelemetryService) client.getService()).sendData(data);
        result.setResult(null);
    }
}
