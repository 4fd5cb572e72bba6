/*
 * Run when a livestream button is clicked: passes the early-bird view's context and this
 * livestream's url to AppUtilsKt.openCustomTab. LivestreamModelsBuilder makes one per stream, and
 * LivestreamItem compares it by identity.
 */
package app.earlybird;

import de.obrotec.android.data.models.Livestream;
import de.obrotec.android.ui.earlybird.EarlyBirdView;

import app.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LivestreamClickAction extends Lambda implements Function0 {

    public final EarlyBirdView view;
    public final Livestream livestream;

    public LivestreamClickAction(EarlyBirdView view, Livestream livestream) {
        super(0);
        this.view = view;
        this.livestream = livestream;
    }

    @Override
    public Object invoke() {
        AppUtilsKt.openCustomTab(view.getContext(), livestream.getUrl());

        return Unit.INSTANCE;
    }
}
