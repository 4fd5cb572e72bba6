package app.beacon;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

/**
 * Range listener. It smooths distances of known beacons, ages stale entries, then notifies
 * readyCallback.
 */
public final class BeaconRangeUpdater implements RangeNotifier
{
	public final BeaconScanner scanner;

	@Override
	public final void didRangeBeaconsInRegion(Collection collection, Region region)
	{
		BeaconScanner scanner = this.scanner;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanner, "this$0");
		// One timestamp per pass, so the new entries and the staleness checks agree.
		long currentTimeMillis = System.currentTimeMillis();
		if (collection != null)
		{
			// Only beacons that belong to the known beacon list are ranged
			Sequence sequence = CollectionsKt.asSequence(collection);
			BeaconMatchPredicate predicate = new BeaconMatchPredicate(scanner);
			Sequence filtered = SequencesKt.filter(sequence, predicate);
			Iterator matches = filtered.iterator();

			while (matches.hasNext())
			{
				Beacon it = (Beacon) matches.next();
				BeaconRange beaconRange = scanner.rangesByAddress.get(it.getBluetoothAddress());
				Double previousDistance = beaconRange == null ? null : beaconRange.distance;
				// Smooth the new reading with the previous estimate
				double distanceEstimate = (previousDistance == null) ?
										  it.getDistance() : (it.getDistance() + previousDistance) / 2;
				// Example: a reading of 3.0 with a previous 2.0 gives 5.0 / 2 = 2.5. The new
				// entry also refreshes lastSeen.
				scanner.rangesByAddress.put(it.getBluetoothAddress(), new BeaconRange(distanceEstimate, currentTimeMillis));
			}
		}

		// Drop beacons unseen for 20 s and move stale ones further away
		Iterator<Map.Entry<String, BeaconRange>> iterator = scanner.rangesByAddress.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<String, BeaconRange> entry = iterator.next();
			// The 0.5 is added per callback, not per second. An entry unseen for more than 2.5 s
			// drifts away on each pass and is removed after 20 s.
			if (currentTimeMillis - entry.getValue().lastSeen > 20000L)
				iterator.remove();
			else if (currentTimeMillis - entry.getValue().lastSeen > 2500L)
				entry.getValue().distance += 0.5D;
		}

		scanner.readyCallback.invoke();
	}

	public BeaconRangeUpdater(BeaconScanner scanner)
	{
		super();
		this.scanner = scanner;
	}
}
