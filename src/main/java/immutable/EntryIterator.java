package immutable;

import com.google.common.collect.h0_2;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry iterator implementation.
 */
public final class EntryIterator extends h0_2<Map.Entry<Object, Object>, Object> {

    /**
     * All behaviour comes from h0_2 over the given backingIterator.
     */
    public EntryIterator(Iterator backingIterator) {
        super(backingIterator);
    }

}
