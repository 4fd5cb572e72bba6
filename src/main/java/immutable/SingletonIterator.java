/*
 * Iterator that returns its one element, which may be null, once, and then reports no more
 * elements.
 */
package immutable;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

/**
 * Readonly single-element iterator.
 */
public final class SingletonIterator extends UnmodifiableIterator<Object> {

    public final Object element;

    public boolean consumed;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        // consumed is set before returning and is never reset, so a second next() throws
        // NoSuchElementException.
        consumed = true;
        return element;
    }
}
