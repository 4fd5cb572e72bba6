package app.mediasession.ui;

/**
 * Stateless singleton whose b() always returns j8.i_2.a. It is the default clickListener of
 * session items.
 */
public final class UnitProvider extends t8.i_2 implements s8.a_2 {
    public static final UnitProvider INSTANCE;

    public UnitProvider() {
        super(0);
    }

    @Override
    public Object b() {
        return j8.i_2.a;
    }

    static {
        UnitProvider instance = new UnitProvider();
        INSTANCE = instance;
    }
}
