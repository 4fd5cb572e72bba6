package app.session.models;

/**
 * Shared default click action for thumbnails. b only returns j8.i_2.a.
 */
public final class ThumbnailNoOpAction extends t8.i_2 implements s8.a_2 {
    public static final ThumbnailNoOpAction INSTANCE = new ThumbnailNoOpAction();

    public ThumbnailNoOpAction() {
        super(0);
    }

    @Override
    public Object b() {
        return j8.i_2.a;
    }
}
