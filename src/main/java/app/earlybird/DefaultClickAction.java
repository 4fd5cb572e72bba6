/*
 * A shared no-argument function that does nothing and returns Unit; LivestreamItemBase starts each
 * item with it as the click action.
 */
package app.earlybird;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultClickAction extends Lambda implements Function0 {

    public static final DefaultClickAction INSTANCE = new DefaultClickAction();

    public DefaultClickAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
