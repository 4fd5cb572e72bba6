package immutable;

import com.google.common.collect.ForwardingListMultimap;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

/**
 * Empty list multimap.
 */
@SuppressWarnings({"serial", "unchecked"})
public class EmptyMultimap extends ForwardingListMultimap<Object, Object> {

    public static final EmptyMultimap EMPTY = new EmptyMultimap();

    public EmptyMultimap() {
    }

    @Override
    protected ListMultimap<Object, Object> delegate() {
        // Guava's shared empty list multimap, with a total size of 0.
        return ImmutableListMultimap.of();
    }

}
