package app.beacon;

import de.obrotec.android.data.models.Beacon;

/**
 * Accepts a ranged beacon only if its l equals the hmac of some beacon in beaconList. Each call
 * scans the whole list.
 */
public final class BeaconMatchPredicate extends t8.i_2 implements s8.l_2
{
	public final BeaconScanner scanner;

	@Override
	public Object a(Object value)
	{
		s9.c_2 it = (s9.c_2) value;
		for (Beacon beacon : scanner.beaconList.beacons)
		{
			if (z0.a_2.d(beacon.hmac, it.l))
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
