package app.session.models;

/**
 * Shared default click action for speaker rows. b only returns j8.i_2.a.
 */
public final class SpeakerNoOpAction extends t8.i_2 implements s8.a_2 {
    public static final SpeakerNoOpAction INSTANCE = new SpeakerNoOpAction();

    public SpeakerNoOpAction() {
        super(0);
    }

    @Override
    public Object b() {
        return j8.i_2.a;
    }
}
