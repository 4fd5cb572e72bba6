/*
 * Read-only list over the first size slots of an array, kept without copying. The add, set and
 * remove methods inherited from AbstractList throw UnsupportedOperationException.
 */
package immutable;

import com.google.common.base.Preconditions;

import java.util.AbstractList;
import java.util.List;

/**
 * Array-backed immutable list.
 */
public class ImmutableArray<E> extends AbstractList<E> {

    public static final List<Object> EMPTY = new ImmutableArray<>(new Object[0], 0);

    public final transient Object[] array;
    public final transient int size;

    public ImmutableArray(Object[] elements, int size) {
        this.array = elements;
        this.size = size;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public E get(int index) {
        // Indexes are checked against size rather than the array length, so slots past size are
        // never read even when the array is longer.
        Preconditions.checkElementIndex(index, size);
        @SuppressWarnings("unchecked")
        E result = (E) this.array[index];
        return result;
    }

    /**
     * Copies the size elements into target starting at offset and returns the next free index. For
     * example, offset 3 and size 4 return 7, ready for the next copy.
     */
    public int copyIntoArray(Object[] target, int offset) {
        System.arraycopy(array, 0, target, offset, size);
        return offset + size;
    }

    public Object[] internalArray() {
        return this.array;
    }

    public int internalArrayEnd() {
        return size;
    }

    /**
     * Start 0 and end size give the range of internalArray() that the list uses.
     */
    public int internalArrayStart() {
        return 0;
    }

    public boolean isPartialView() {
        return false;
    }

}
