/*
 * The binder interface with one call that delivers TelemetryData to the service.
 */
package telemetry;

import android.os.IInterface;

import com.google.android.gms.common.internal.TelemetryData;

public interface ClientTelemetryService extends IInterface {
    void sendData(TelemetryData data);
}
