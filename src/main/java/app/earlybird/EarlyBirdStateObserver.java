/*
 * Invoked with each new EarlyBirdViewState, it rebuilds the Epoxy list from that state and
 * attaches a fresh click handler to the binding's action button.
 */
package app.earlybird;

import de.obrotec.android.ui.earlybird.EarlyBirdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Beobachtet den state vom ViewModel und übergibt die Daten entsprechend an Epoxy
 */
public final class EarlyBirdStateObserver extends Lambda implements Function1 {

    public final EarlyBirdView view;

    public EarlyBirdStateObserver(EarlyBirdView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        // Any other argument type fails here with ClassCastException.
        EarlyBirdViewState state = (EarlyBirdViewState) value;

        // withModels gets a new builder holding this state, so the list is built from this state
        // alone.
        view.getBinding()
            .recyclerView
            .withModels(new LivestreamModelsBuilder(state, view));

        // register button callback
        view.getBinding()
            .actionButton
            .setOnClickListener(new SharedClickHandler(view));

        return Unit.INSTANCE;
    }

}
