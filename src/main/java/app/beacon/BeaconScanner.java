package app.beacon;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import de.obrotec.android.data.models.BeaconList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps ranges keyed by address in insertion order. readyCallback does nothing until it is
 * replaced.
 */
public final class BeaconScanner implements s9.d_2
{
	public final  Application                  application;
	public        s9.f_2                       beaconManager;
	public        s8.a_2<j8.i_2>               readyCallback;
	public final  Map<String, BeaconRange>  rangesByAddress;
	public        BeaconList                   beaconList;

	public BeaconScanner(final Application application)
	{
		super();
		this.application = application;
		readyCallback = DefaultReadyCallback.instance;
		rangesByAddress = new LinkedHashMap<String, BeaconRange>();
		beaconList = new BeaconList(null, null, 3, null);
	}

	@Override
	public Context c()
	{
		Context applicationContext = application.getApplicationContext();
		return applicationContext;
	}

	@Override
	public boolean b(Intent intent, ServiceConnection connection, int flags)
	{
		z0.a_2.h(connection, "connection");
		return application.bindService(intent, connection, flags);
	}

	@Override
	public void d(ServiceConnection connection)
	{
		z0.a_2.h(connection, "connection");
		application.unbindService(connection);
	}

	// Registers the range listener and starts ranging the beacon region
	@Override
	public void a()
	{
		// Clearing before adding leaves exactly one BeaconRangeUpdater after repeated calls.
		s9.f_2 manager = this.beaconManager;
		if (manager != null)
			manager.d.clear();

		manager = this.beaconManager;
		if (manager != null)
			manager.d.add(new BeaconRangeUpdater(this));

		try
		{
			manager = this.beaconManager;
			if (manager != null)
			{
				s9.l_2 region = new s9.l_2("beacon_region_1", s9.h_2.b("b390a0dd-8f7a-421e-af6e-47fb770912f8"), null, null);
				// When f() is false, nothing is started and only a warning is logged.
				if (!manager.f())
				{
					int logState = u9.a_2.a;
					Log.w("BeaconManager", "Method invocation will be ignored.");
				}
				else if (!manager.c())
				{
					// The region is added under the set's monitor before ranging is requested. A
					// RemoteException is handed to ia.a_2.a and not rethrown.
					synchronized (manager.f)
					{
						manager.f.add(region);
					}
					manager.a(2, region);
				}
			}
		}
		catch (RemoteException e)
		{
			ia.a_2.a(e);
		}
	}
}
