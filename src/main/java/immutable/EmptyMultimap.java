package immutable;

import com.google.common.collect.a0_2;
import com.google.common.collect.p_2;
import com.google.common.collect.q_2;
import com.google.common.collect.r_2;

/**
 * Empty list multimap.
 */
@SuppressWarnings({"serial", "unchecked"})
public class EmptyMultimap extends q_2<Object, Object> {

    public static final EmptyMultimap EMPTY = new EmptyMultimap();

    public EmptyMultimap() {
        // Uses the shared a0_2.l map with a total size of 0; the raw cast only adjusts the generic
        // types.
        super((r_2<Object, p_2<Object>>) (r_2) a0_2.l, 0);
    }

}
