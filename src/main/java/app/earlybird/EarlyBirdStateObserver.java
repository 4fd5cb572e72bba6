package app.earlybird;

import app.ui.binding.ScrollContentBinding;
import de.obrotec.android.ui.earlybird.EarlyBirdView;

import s8.l_2;

/**
 * Beobachtet den state vom ViewModel und übergibt die Daten entsprechend an Epoxy
 */
public final class EarlyBirdStateObserver extends t8.i_2 implements l_2 {

    public final EarlyBirdView view;

    public EarlyBirdStateObserver(EarlyBirdView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object a(Object obj) {
        // Runs on every new state. It creates a fresh builder over that state and registers the
        // button listener again; setOnClickListener replaces the earlier listener rather than
        // adding one.
        EarlyBirdViewState earlyBirdViewState = (EarlyBirdViewState) obj;

        ((ScrollContentBinding) view.getBinding())
            .recyclerView
            .A0(new LivestreamModelsBuilder(earlyBirdViewState, view));

        // register button callback
        ((ScrollContentBinding) view.getBinding())
            .actionButton
            .setOnClickListener(new EarlyBirdClickHandler(view));

        return j8.i_2.a;
    }

}
