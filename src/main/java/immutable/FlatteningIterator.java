package immutable;

import com.google.common.collect.i0_2;
import com.google.common.collect.n_2;
import com.google.common.collect.s_2;

import java.util.Iterator;

/**
 * Iterator over all values of a multimap.
 */
public class FlatteningIterator extends i0_2<Object> {

    public Iterator<? extends n_2<Object>> outerIterator;

    public Iterator<Object> currentIterator;

    public FlatteningIterator(s_2 multimap) {
        outerIterator = multimap.i.values().h_4();
        // Starting on an empty iterator makes the first next() move straight to the first value
        // collection.
        currentIterator = ArrayIterator.EMPTY;
    }

    @Override
    public boolean hasNext() {
        return currentIterator.hasNext() || outerIterator.hasNext();
    }

    @Override
    public Object next() {
        // Each value collection must be non-empty, because hasNext() trusts outerIterator alone
        // once the current one is used up.
        if (!currentIterator.hasNext()) {
            currentIterator = outerIterator.next().h_4();
        }
        return currentIterator.next();
    }

}
