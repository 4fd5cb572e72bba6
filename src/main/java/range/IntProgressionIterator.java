package range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type `Int`.
 */
public final class IntProgressionIterator extends IntIterator {
    /** The number by which the value is incremented on each step. */
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // Empty when first already lies beyond last in the step's direction, e.g. 5 to 1 with step
        // 1.
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        // An empty iterator starts at last, so the first nextInt call throws.
        next = !hasNext ? last : first;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Iteration stops only when value equals last exactly: 1 to 7 step 2 yields 1, 3, 5, 7.
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
