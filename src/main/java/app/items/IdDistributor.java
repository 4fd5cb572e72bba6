package app.items;

import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.mikepenz.fastadapter.IIdentifyable;

/**
 * Ids are not unique across instances. Each counter-mode instance starts from its own counter.
 */
public class IdDistributor<Identifiable extends IIdentifyable> {
    /**
     * The shared counter-mode instance that adapters use to give their items ids.
     */
    public static final IdDistributor DEFAULT = new IdDistributor(0);

    public final Object idSource;

    // mode 1 holds a SparseArray, any other mode a decreasing id counter
    public IdDistributor(int mode) {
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
    public List assignIds(final List items) {
        for (Object element : items) {
            IIdentifyable identifiable = (IIdentifyable) element;
            if (identifiable.getIdentifier() == -1L) {
                long newId = ((AtomicLong) idSource).decrementAndGet();
                identifiable.withIdentifier(newId);
            }
        }

        return items;
    }
}
