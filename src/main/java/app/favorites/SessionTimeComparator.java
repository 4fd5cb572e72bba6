package app.favorites;

import de.obrotec.android.data.models.Session;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders sessions by start through ComparisonsKt.compareValues. Elements that are not Session throw
 * ClassCastException.
 */
public final class SessionTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((Session) o1).start, ((Session) o2).start);
    }
}
