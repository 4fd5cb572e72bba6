package app.speakers.details;

import de.obrotec.android.data.models.Session;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SessionComparator<T> implements Comparator<T>
{
	/**
	 * Orders by start. Every element must be a Session or the cast throws.
	 */
	@Override public final int compare(T t, T t2)
	{
		return ComparisonsKt.compareValues(((Session) t).start, ((Session) t2).start);
	}
}
