/*
 * Holds one beacon's distance estimate and the millisecond time it was recorded.
 * BeaconRangeUpdater replaces whole entries on each sighting but adds to distance in place for
 * stale ones, so distance stays mutable while lastSeen is fixed.
 */
package app.beacon;

public final class BeaconRange
{
	public double distance;
	public final  long   lastSeen;

	public BeaconRange()
	{
		this.distance = 0;
		this.lastSeen = 0;
	}

	public BeaconRange(double distance, long lastSeen)
	{
		super();
		this.distance = distance;
		this.lastSeen = lastSeen;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (!(obj instanceof BeaconRange))
		{
			return false;
		}
		else
		{
			BeaconRange beaconRange = (BeaconRange) obj;
			// Comparison goes through boxed Double equals, so NaN equals NaN and 0.0 differs from
			// -0.0.
			if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.distance), beaconRange.distance))
			{
				return false;
			}
			else
			{
				return this.lastSeen == beaconRange.lastSeen;
			}
		}
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(this.distance) * 31 + Long.hashCode(this.lastSeen);
	}

	@Override
	public String toString()
	{
		return "BeaconRange(distance=" + this.distance + ", lastSeen=" + this.lastSeen + ")";
	}
}
