package epoxy;

import s8.a_2;
import t8.i_2;

/**
 * Default callback which does nothing and returns Unit.
 */
public final class DefaultSupplier extends i_2 implements a_2 {

    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    public DefaultSupplier() {
        super(0);
    }

    /**
     * Returns j8.i_2.a on every call and does nothing else.
     */
    @Override
    public Object b() {
        return j8.i_2.a;
    }

}
