/*
 * Guava supplier that creates a new ArrayList with initial capacity valuesPerKey on each get, for
 * use as the value list of one multimap key.
 */
package immutable;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Supplier of array lists sized for the expected values per key.
 */
public final class ArrayListSupplier<V> implements Supplier, Serializable {

    public final int valuesPerKey;

    public ArrayListSupplier(int valuesPerKey) {
        // A negative size is rejected here with IllegalArgumentException, before any list is
        // created.
        Preconditions.checkArgument(valuesPerKey >= 0, "expectedValuesPerKey");
        this.valuesPerKey = valuesPerKey;
    }

    @Override
    public Object get() {
        return new ArrayList<>(valuesPerKey);
    }

}
