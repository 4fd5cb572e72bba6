package app.beacon;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.sequences.a_2$a;

/**
 * Range listener. It smooths distances of known beacons, ages stale entries, then notifies
 * readyCallback.
 */
public final class BeaconRangeUpdater implements s9.k_2
{
	public final BeaconScanner manager;

	@Override
	public final void a(Collection collection, s9.l_2 region)
	{
		BeaconScanner scanner = this.manager;
		z0.a_2.h(scanner, "this$0");
		// One timestamp per pass, so the new entries and the staleness checks agree.
		long currentTimeMillis = System.currentTimeMillis();
		if (collection != null)
		{
			// Only beacons that belong to the known beacon list are ranged
			k8.g_2 sequence = new k8.g_2(collection);
			BeaconMatchPredicate predicate = new BeaconMatchPredicate(scanner);
			kotlin.sequences.a_2 filtered = new kotlin.sequences.a_2<>(sequence, true, predicate);
			a_2$a matches = new a_2$a(filtered);

			while (matches.hasNext())
			{
				s9.c_2 it = (s9.c_2) matches.next();
				BeaconRange beaconRange = scanner.rangesByAddress.get(it.l);
				Double previousDistance = beaconRange == null ? null : beaconRange.distance;
				// Smooth the new reading with the previous estimate
				double distanceEstimate = (previousDistance == null) ?
										  it.b() : (it.b() + previousDistance) / 2.3;
				// Example: a reading of 3.0 with a previous 2.0 gives 5.0 / 2.3 ≈ 2.17. The new
				// entry also refreshes lastSeen.
				scanner.rangesByAddress.put(it.l, new BeaconRange(distanceEstimate, currentTimeMillis));
			}
		}

		// Drop beacons unseen for 20 s and move stale ones further away
		Iterator<Map.Entry<String, BeaconRange>> iterator = scanner.rangesByAddress.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<String, BeaconRange> elementLoop = iterator.next();
			// The 0.5 is added per callback, not per second. An entry unseen for more than 2.5 s
			// drifts away on each pass and is removed after 20 s.
			if (currentTimeMillis - elementLoop.getValue().lastSeen > 20000L)
				iterator.remove();
			else if (currentTimeMillis - elementLoop.getValue().lastSeen > 2500L)
				elementLoop.getValue().distance += 0.5D;
		}

		scanner.readyCallback.b();
	}

	public BeaconRangeUpdater(BeaconScanner scanner)
	{
		super();
		this.manager = scanner;
	}
}
