package app.mediasession.ui;

import de.obrotec.android.data.models.Session;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders sessions by start through ComparisonsKt.compareValues. Non-Session arguments throw
 * ClassCastException.
 */
public final class SessionDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Session) a).start, ((Session) b).start);
    }
}
