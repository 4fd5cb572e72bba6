/*
 * Models an inclusive Int range with step 1 that is empty when first exceeds last. Equality and
 * hashing treat all empty ranges as one, whatever their bounds.
 */
package range;

import kotlin.ranges.IntProgression;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression {
    public static final IntRange NONE = null;

    /** An empty range of values of type Int. */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal regardless of bounds; for example, IntRange(5, 2) equals
            // EMPTY, which is (1, 0).
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression range = (IntRange) other;
                if (getFirst() != range.getFirst() || getLast() != range.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Using -1 for every empty range keeps hashCode consistent with equals; IntRange(2, 3)
        // hashes to 2*31+3 = 65.
        return isEmpty() ? -1 : getFirst() * 31 + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
