/*
 * Orders Session objects by start time, the same as SessionSlotComparator; a null start comes
 * before any other.
 */
package app.schedule;

import kotlin.comparisons.ComparisonsKt;
import de.obrotec.android.data.models.Session;

import java.util.Comparator;

public final class SessionSlotOrderComparator<T> implements Comparator {
    /**
     * Orders sessions by their start.
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        return ComparisonsKt.compareValues(((Session) o1).start, ((Session) o2).start);
    }
}
