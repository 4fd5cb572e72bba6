/*
 * Singleton ordering that sorts values by compareTo in reverse; reverse() returns
 * NaturalOrdering.INSTANCE.
 */
package immutable;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Objects;

/**
 * Reversed natural ordering implementation.
 */
public final class ReverseNaturalOrdering
    extends Ordering<Comparable>
    implements Serializable {

    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    public ReverseNaturalOrdering() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Comparable left, Comparable right) {
        Objects.requireNonNull(left);
        // Only left is checked for null. Identical references return 0 without calling compareTo.
        // Otherwise the arguments are swapped: compare(2, 1) calls 1.compareTo(2), which is
        // negative, so 2 sorts before 1.
        if (left == right) {
            return 0;
        }
        return right.compareTo(left);
    }

    @Override
    public Ordering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }

}
