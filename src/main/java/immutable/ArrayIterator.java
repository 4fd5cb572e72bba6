/*
 * Indexed iterator over a slice of an array: positions 0 to length minus 1 map to array[offset]
 * onward. For example, with offset 2, elementAt(1) reads array[3].
 */
package immutable;

/**
 * Readonly array iterator.
 */
public final class ArrayIterator<T> extends IndexedIterator<T> {

    /**
     * Shared iterator with size 0, so hasNext is false from the start.
     */
    public static final IndexedIterator<Object> EMPTY = new ArrayIterator<>(new Object[0], 0, 0, 0);

    public final T[] array;

    public final int offset;

    public ArrayIterator(T[] array, int offset, int length, int index) {
        super(length, index);
        this.array = array;
        this.offset = offset;
    }

    @Override
    public T elementAt(int index) {
        return array[index + offset];
    }

}
