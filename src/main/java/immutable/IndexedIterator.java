/*
 * Bidirectional list iterator whose cursor index runs from 0 to size; subclasses supply only
 * elementAt. set and add always throw UnsupportedOperationException, and UnmodifiableIterator
 * rejects remove the same way.
 */
package immutable;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over indexed elements which rejects modification.
 */
public abstract class IndexedIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {

    public final int size;

    public int index;

    public IndexedIterator(int size, int position) {
        // The start position may equal size, which leaves the cursor at the end; a negative value
        // or one above size throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.index = position;
    }

    public abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next reads at the cursor and then moves it forward; previous moves it back first and
        // then reads. So with index 2, next reads element 2 and leaves the cursor at 3, and
        // previous then reads element 2 again.
        return this.elementAt(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.elementAt(--index);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void set(E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E value) {
        throw new UnsupportedOperationException();
    }

}
