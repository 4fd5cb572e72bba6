package app.beacon;

import de.obrotec.android.data.models.Beacon;

/**
 * Accepts a ranged beacon only if its Bluetooth address equals the hmac of some beacon in beaconList. Each call
 * scans the whole list.
 */
public final class BeaconMatchPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
	public final BeaconScanner scanner;

	@Override
	public Object invoke(Object value)
	{
		org.altbeacon.beacon.Beacon it = (org.altbeacon.beacon.Beacon) value;
		for (Beacon beacon : scanner.beaconList.getBeacons())
		{
			if (kotlin.jvm.internal.Intrinsics.areEqual(beacon.hmac, it.getBluetoothAddress()))
				return true;
		}
		return false;
	}

	public BeaconMatchPredicate(BeaconScanner scanner)
	{
		super(1);
		this.scanner = scanner;
	}
}
