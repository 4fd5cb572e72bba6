package app.mediasession.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton whose invoke() always returns Unit.INSTANCE. It is the default clickListener of
 * session items.
 */
public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider INSTANCE;

    public UnitProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        UnitProvider instance = new UnitProvider();
        INSTANCE = instance;
    }
}
