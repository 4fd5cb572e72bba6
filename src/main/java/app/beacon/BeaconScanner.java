/*
 * Binds the AltBeacon service through the application context and, once it connects, ranges one
 * fixed region. Each batch goes to a BeaconRangeUpdater, which writes smoothed distances into
 * rangesByAddress and then calls readyCallback. beaconManager must be assigned before the service
 * connects; while it is null the connect step does nothing. Only beacons whose hmac appears in
 * beaconList are ranged, and beaconList starts empty, so nothing is stored until it is replaced.
 */
package app.beacon;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import de.obrotec.android.data.models.BeaconList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BeaconScanner implements BeaconConsumer
{
	public final  Application                  application;
	public        BeaconManager                beaconManager;
	public        Function0<Unit>              readyCallback;
	/**
	 * Keyed by the scanner's Bluetooth address string, which the predicate and comparator match
	 * against a model beacon's hmac.
	 */
	public final  Map<String, BeaconRange>  rangesByAddress;
	public        BeaconList                   beaconList;

	public BeaconScanner(final Application application)
	{
		super();
		this.application = application;
		readyCallback = DefaultReadyCallback.instance;
		rangesByAddress = new LinkedHashMap<String, BeaconRange>();
		beaconList = new BeaconList();
	}

	@Override
	public Context getApplicationContext()
	{
		return application.getApplicationContext();
	}

	@Override
	public boolean bindService(Intent intent, ServiceConnection connection, int flags)
	{
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
		return application.bindService(intent, connection, flags);
	}

	@Override
	public void unbindService(ServiceConnection connection)
	{
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
		application.unbindService(connection);
	}

	// Registers the range listener and starts ranging the beacon region
	@Override
	public void onBeaconServiceConnect()
	{
		// Clearing earlier notifiers first keeps a repeated connect from adding a second updater
		// that would process each batch twice.
		BeaconManager manager = this.beaconManager;
		if (manager != null)
			manager.removeAllRangeNotifiers();

		manager = this.beaconManager;
		if (manager != null)
			manager.addRangeNotifier(new BeaconRangeUpdater(this));

		try
		{
			manager = this.beaconManager;
			if (manager != null)
			{
				Region region = new Region("beacon_region_1", Identifier.parse("b390a0dd-8f7a-421e-af6e-47fb770912f8"), null, null);
				// A RemoteException is reported and not rethrown.
				manager.startRangingBeaconsInRegion(region);
			}
		}
		catch (RemoteException e)
		{
			reporting.ErrorReporter.report(e);
		}
	}
}
