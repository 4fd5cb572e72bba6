/*
 * Epoxy model-building callback: for each livestream in the state it adds one LivestreamItem
 * carrying the stream's title and a LivestreamClickAction for that stream, in list order and keyed
 * by position.
 */
package app.earlybird;

import com.airbnb.epoxy.EpoxyController;

import de.obrotec.android.data.models.Livestream;
import de.obrotec.android.ui.earlybird.EarlyBirdView;

import java.util.Iterator;

import app.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LivestreamModelsBuilder extends Lambda implements Function1 {

    public final EarlyBirdViewState state;
    public final EarlyBirdView view;

    public LivestreamModelsBuilder(EarlyBirdViewState state, EarlyBirdView view) {
        super(1);
        this.state = state;
        this.view = view;
    }

    @Override
    public Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        int i = 0;

        Iterator<?> it = state.livestreams.iterator();
        while (it.hasNext()) {
            Livestream livestream = (Livestream) it.next();
            int nextIndex = i + 1;
            // i turns negative only after more than Integer.MAX_VALUE streams wrap the counter,
            // the only path to throwIndexOverflow.
            if (i < 0) {
                AppUtilsKt.throwIndexOverflow();
                throw null;
            } else {
                LivestreamItem itemModel = new LivestreamItem();

                // The position is the id, so the first stream gets the id built from {0} and the
                // second from {1}; ids follow positions, not streams.
                Number[] ids = { i };

                itemModel.setIds(ids);

                String title = livestream.getTitle();

                itemModel.setTitle(title);
                itemModel.setClickAction(new LivestreamClickAction(view, livestream));

                itemModel.addTo(controller);
                i = nextIndex;
            }
        }

        return Unit.INSTANCE;
    }
}
