/*
 * Binds to the Play services telemetry service and turns its binder into a ClientTelemetryService.
 * The descriptor and start action strings identify the service to connect to.
 * createServiceInterface prefers a same-process implementation and otherwise wraps the binder in
 * ClientTelemetryProxy, which carries calls across the binder.
 */
package telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.base.zad;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryClient extends GmsClient {
    public ClientTelemetryClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        super(context, looper, 270, clientSettings, connectionListener, failureListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 203390000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the service lives in this process under
        // this descriptor; otherwise calls go through the proxy.
        android.os.IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof ClientTelemetryService ? (ClientTelemetryService) localInterface : new ClientTelemetryProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zad.zab;
    }

    @Override
    public final String getServiceDescriptor() {
        // The same descriptor string is passed to ClientTelemetryProxy and used in
        // queryLocalInterface above.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
