/*
 * Orders Session objects by end time through compareValues, which places a null end before any
 * non-null end.
 */
package app.schedule;

import kotlin.comparisons.ComparisonsKt;
import de.obrotec.android.data.models.Session;

import java.util.Comparator;

public final class SessionEndComparator<T> implements Comparator {
    /**
     * Orders sessions by their end.
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        return ComparisonsKt.compareValues(((Session) o1).end, ((Session) o2).end);
    }
}
