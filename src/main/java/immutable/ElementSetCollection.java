package immutable;

import java.util.Collection;
import java.util.Set;

/**
 * Interface for {@link Collection} implementations which expose unique set of elements in their
 * data.
 */
public interface ElementSetCollection<E> extends Collection<E> {

    /**
     * Each distinct element appears once in the returned set, however often the collection holds
     * it.
     */
    Set<E> asSet();

}
