/*
 * Walks every value of an ImmutableMultimap by taking each key's value collection from asMap in
 * turn and iterating inside it.
 */
package immutable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Collection;
import java.util.Iterator;

/**
 * Iterator over all values of a multimap.
 */
public class FlatteningIterator extends UnmodifiableIterator<Object> {

    public Iterator<? extends Collection<Object>> outerIterator;

    public Iterator<Object> currentIterator;

    public FlatteningIterator(ImmutableMultimap multimap) {
        outerIterator = multimap.asMap().values().iterator();
        // Starting from the empty iterator makes the first next() pull the first key's collection.
        currentIterator = ArrayIterator.EMPTY;
    }

    @Override
    public boolean hasNext() {
        return currentIterator.hasNext() || outerIterator.hasNext();
    }

    @Override
    public Object next() {
        // The next collection is fetched only once the current one is used up, and only one step
        // is taken per call.
        if (!currentIterator.hasNext()) {
            currentIterator = outerIterator.next().iterator();
        }
        return currentIterator.next();
    }

}
