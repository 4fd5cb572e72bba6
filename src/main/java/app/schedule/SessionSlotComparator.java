/*
 * Orders Session objects by start time through compareValues, which places a null start before any
 * non-null start.
 */
package app.schedule;

import kotlin.comparisons.ComparisonsKt;
import de.obrotec.android.data.models.Session;

import java.util.Comparator;

public final class SessionSlotComparator<T> implements Comparator {
    /**
     * Orders sessions by their start.
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        return ComparisonsKt.compareValues(((Session) o1).start, ((Session) o2).start);
    }
}
