package app.session.models;

/**
 * Shared default click action for thumbnails. invoke only returns Unit.INSTANCE.
 */
public final class ThumbnailNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ThumbnailNoOpAction INSTANCE = new ThumbnailNoOpAction();

    public ThumbnailNoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
