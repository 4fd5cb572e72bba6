/*
 * Smallest multimap surface: the per-key map view, clearing and the total size.
 */
package immutable;

import java.util.Collection;
import java.util.Map;

/**
 * Minimal multimap contract.
 */
public interface MultimapView<K, V> {

    Map<K, Collection<V>> asMap();

    void clear();

    int size();

}
