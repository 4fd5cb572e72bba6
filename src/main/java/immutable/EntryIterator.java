package immutable;

import com.google.common.collect.ForwardingIterator;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry iterator implementation.
 */
public final class EntryIterator extends ForwardingIterator<Map.Entry<Object, Object>> {

    public final Iterator<Map.Entry<Object, Object>> backingIterator;

    /**
     * All behaviour comes from ForwardingIterator over the given backingIterator.
     */
    public EntryIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    @Override
    protected Iterator<Map.Entry<Object, Object>> delegate() {
        return backingIterator;
    }

}
