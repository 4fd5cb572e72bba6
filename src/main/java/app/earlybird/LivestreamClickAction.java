package app.earlybird;

import de.obrotec.android.data.models.Livestream;
import de.obrotec.android.ui.earlybird.EarlyBirdView;

import app.util.AppUtilsKt;

/**
 * Opens the stream's own url when invoked and keeps the view for its context as long as the item
 * holds this action.
 */
public final class LivestreamClickAction extends t8.i_2 implements s8.a_2 {

    public final EarlyBirdView view;
    public final Livestream livestream;

    public LivestreamClickAction(EarlyBirdView view, Livestream livestream) {
        super(0);
        this.view = view;
        this.livestream = livestream;
    }

    @Override
    public Object b() {
        AppUtilsKt.openCustomTab(view.getContext(), livestream.url);

        return j8.i_2.a;
    }
}
