/*
 * Orders Session objects by their start field through Kotlin's compareValues, which ranks a null
 * start before any non-null one.
 */
package app.speakers.details;

import de.obrotec.android.data.models.Session;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SessionComparator<T> implements Comparator<T>
{
	@Override public final int compare(T o1, T o2)
	{
		return ComparisonsKt.compareValues(((Session) o1).start, ((Session) o2).start);
	}
}
