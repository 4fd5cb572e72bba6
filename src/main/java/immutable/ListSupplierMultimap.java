package immutable;

import com.google.common.base.e_2;
import com.google.common.collect.b_2;
import com.google.common.collect.c_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

/**
 * Map-based multimap whose value lists come from a supplier.
 */
public class ListSupplierMultimap<K, V> extends b_2<K, V> {

    /**
     * transient, so default Java serialization leaves this field out.
     */
    public transient e_2<? extends List<V>> factory;

    public ListSupplierMultimap(Map<K, Collection<V>> backingMap, e_2<? extends List<V>> factory) {
        super(backingMap);
        // A null factory fails here instead of when the first value list is created.
        Objects.requireNonNull(factory);
        this.factory = factory;
    }

    @Override
    public Map<K, Collection<V>> c() {
        // NavigableMap is tested before SortedMap because it extends it, so navigable maps keep
        // their fuller view.
        return (this.i instanceof NavigableMap)
            ? new c_2.e_2((NavigableMap) this.i)
            : (this.i instanceof SortedMap)
            ? new c_2.h_2((SortedMap) this.i)
            : new c_2.b_2(this.i);
    }

    @Override
    public Set<K> d() {
        // Same order of type checks as c(), applied to the key set.
        return (this.i instanceof NavigableMap)
            ? new c_2.f_2((NavigableMap) this.i)
            : (this.i instanceof SortedMap)
            ? new c_2.i_2((SortedMap) this.i)
            : new c_2.d_2(this.i);
    }

    @Override
    public Collection h() {
        // Every new value list comes from the factory, so its type decides the list type for all
        // keys.
        return (List<V>) factory.get();
    }

}
