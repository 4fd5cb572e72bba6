package app.mediasession.ui;

import de.obrotec.android.data.models.Session;

import java.util.Comparator;

import util.AppUtils;

/**
 * Orders sessions by start through AppUtils.compareDates. Non-Session arguments throw
 * ClassCastException.
 */
public final class SessionDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return AppUtils.compareDates(((Session) a).start, ((Session) b).start);
    }
}
