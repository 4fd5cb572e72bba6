package app.session.models;

/**
 * Shared default click action for speaker rows. invoke only returns Unit.INSTANCE.
 */
public final class SpeakerNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SpeakerNoOpAction INSTANCE = new SpeakerNoOpAction();

    public SpeakerNoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
