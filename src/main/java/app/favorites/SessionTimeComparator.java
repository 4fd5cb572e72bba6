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
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Session) t).start, ((Session) t2).start);
    }
}
