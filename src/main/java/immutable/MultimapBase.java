package immutable;

import com.google.common.collect.ForwardingMultimap;

/**
 * Base multimap implementation.
 */
public abstract class MultimapBase<K, V> extends ForwardingMultimap<K, V> {

}
