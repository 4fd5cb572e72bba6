/*
 * Writes a sendData call into a Parcel and sends it over the binder to the telemetry service, with
 * the binder and descriptor held by its base class.
 */
package telemetry;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.base.zaa;

import com.google.android.gms.common.internal.TelemetryData;

public final class ClientTelemetryProxy extends zaa implements ClientTelemetryService {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final void sendData(TelemetryData data) {
        try {
            // zaa() obtains the parcel with the interface token already written.
            Parcel parcel = zaa();
            // A leading 0 or 1 marks whether a TelemetryData follows, so the receiver can tell a
            // null argument apart.
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // No reply parcel is passed, so nothing is read back.
                asBinder().transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
