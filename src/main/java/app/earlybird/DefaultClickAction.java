package app.earlybird;

/**
 * Shared no-op action, so a newly created item starts with a non-null clickAction.
 */
public final class DefaultClickAction extends t8.i_2 implements s8.a_2 {

    public static final DefaultClickAction INSTANCE = new DefaultClickAction();

    public DefaultClickAction() {
        super(0);
    }

    @Override
    public Object b() {
        return j8.i_2.a;
    }
}
