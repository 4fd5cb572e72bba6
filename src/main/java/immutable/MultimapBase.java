package immutable;

import com.google.common.collect.e_2;

/**
 * Base multimap implementation.
 */
public abstract class MultimapBase<K, V> extends e_2<K, V> {

}
