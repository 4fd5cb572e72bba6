/*
 * List multimap that forwards every operation to a Guava list multimap built over the given
 * backing map, with each key's value list made by the factory. The same factory is reachable
 * through createCollection, while createAsMap and createKeySet return the delegate's views.
 */
package immutable;

import com.google.common.base.Supplier;
import com.google.common.collect.ForwardingListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map-based multimap whose value lists come from a supplier.
 */
public class ListSupplierMultimap<K, V> extends ForwardingListMultimap<K, V> {

    public transient Supplier<? extends List<V>> factory;

    public final ListMultimap<K, V> multimap;

    public ListSupplierMultimap(Map<K, Collection<V>> backingMap, Supplier<? extends List<V>> factory) {
        // A null factory fails here with NullPointerException before the delegate is built.
        Objects.requireNonNull(factory);
        this.factory = factory;
        // The delegate stores its data in backingMap; Guava's newListMultimap throws
        // IllegalArgumentException if that map is not empty.
        this.multimap = Multimaps.newListMultimap(backingMap, factory);
    }

    @Override
    protected ListMultimap<K, V> delegate() {
        return this.multimap;
    }

    public Map<K, Collection<V>> createAsMap() {
        // Guava keeps the navigable or sorted view of a navigable or sorted backing map.
        return this.multimap.asMap();
    }

    public Set<K> createKeySet() {
        return this.multimap.keySet();
    }

    /**
     * Returns a new list from the factory on each call; it is not added to the multimap.
     */
    public Collection createCollection() {
        return (List<V>) factory.get();
    }

}
