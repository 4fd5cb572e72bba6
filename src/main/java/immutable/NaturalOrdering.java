/*
 * Singleton ordering that compares values with their own compareTo. It is paired with
 * ReverseNaturalOrdering, so calling reverse() goes back and forth between the two instances.
 */
package immutable;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Objects;

/**
 * Natural order comparator implementation.
 */
public final class NaturalOrdering
    extends Ordering<Comparable>
    implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    public NaturalOrdering() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Comparable left, Comparable right) {
        // Both arguments must be non-null; a null on either side throws NullPointerException
        // rather than sorting first or last.
        Objects.requireNonNull(left);
        Objects.requireNonNull(right);
        return left.compareTo(right);
    }

    /**
     * Reversing gives the reverse singleton, whose reverse() returns this instance again.
     */
    @Override
    public Ordering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }

}
