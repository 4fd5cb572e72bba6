/*
 * Orders Beacon models by the distance BeaconScanner has recorded under each beacon's hmac;
 * compareValues places a beacon with no recorded range before any ranged one.
 */
package app.beacon;

import kotlin.comparisons.ComparisonsKt;

import de.obrotec.android.data.models.Beacon;

import java.util.Comparator;

public final class BeaconDistanceComparator<T> implements Comparator
{
	public final BeaconScanner scanner;

	@Override
	public final int compare(Object first, Object second)
	{
		Beacon a = (Beacon) first;
		BeaconRange range = this.scanner.rangesByAddress.get(a.hmac);
		Double distanceA = range == null ? null : Double.valueOf(range.distance);
		Beacon b = (Beacon) second;
		range = this.scanner.rangesByAddress.get(b.hmac);
		Double distanceB = range == null ? null : Double.valueOf(range.distance);
		// Two unranged beacons compare equal.
		return ComparisonsKt.compareValues(distanceA, distanceB);
	}

	public BeaconDistanceComparator(BeaconScanner scanner)
	{
		super();
		this.scanner = scanner;
	}
}
