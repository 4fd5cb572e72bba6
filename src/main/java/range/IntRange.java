package range;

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
            // All empty ranges are equal whatever their bounds, so 5..2 equals EMPTY.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression range = (IntRange) other;
                if (first != range.first || last != range.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, matching equals.
        return isEmpty() ? -1 : first * 31 + last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        // Empty ranges print their raw bounds, e.g. 1..0.
        return first + ".." + last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
