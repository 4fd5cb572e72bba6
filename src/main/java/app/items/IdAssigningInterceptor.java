package app.items;

import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import n6.e_2;
import n6.f_2;

/**
 * Ids are not unique across instances. Each counter-mode instance starts from its own counter.
 */
public class IdAssigningInterceptor<Identifiable extends f_2> implements e_2 {
    public final Object idSource;

    // mode 1 holds a SparseArray, any other mode a decreasing id counter
    public IdAssigningInterceptor(int mode) {
        if (mode != 1) {
            idSource = new AtomicLong(-2L);
            return;
        }
        idSource = new SparseArray<>();
    }

    /**
     * Changes items in place and returns the same list. Only items whose id is -1 are changed. The
     * counter starts at -2, so the first id assigned is -3, then -4, and so on.
     */
    public List a(final List items) {
        for (Object element : items) {
            f_2 identifiable = (f_2) element;
            if (identifiable.d() == -1L) {
                long newId = ((AtomicLong) idSource).decrementAndGet();
                identifiable.h(newId);
            }
        }

        return items;
    }
}
