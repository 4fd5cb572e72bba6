package epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback which does nothing and returns Unit.
 */
public final class DefaultSupplier extends Lambda implements Function0 {

    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    public DefaultSupplier() {
        super(0);
    }

    /**
     * Returns Unit.INSTANCE on every call and does nothing else.
     */
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
