package app.earlybird;

import com.airbnb.epoxy.o_2;

import de.obrotec.android.data.models.Livestream;
import de.obrotec.android.ui.earlybird.EarlyBirdView;

import java.util.Iterator;

import s8.l_2;
import app.util.AppUtilsKt;

/**
 * Adds one item per livestream, in list order. livestreams must not be null here, or the iteration
 * throws.
 */
public final class LivestreamModelsBuilder extends t8.i_2 implements l_2 {

    public final EarlyBirdViewState state;
    public final EarlyBirdView view;

    public LivestreamModelsBuilder(EarlyBirdViewState state, EarlyBirdView view) {
        super(1);
        this.state = state;
        this.view = view;
    }

    @Override
    public Object a(Object o) {
        o_2 controller = (o_2) o;
        int i = 0;

        Iterator<?> it = state.livestreams.iterator();
        while (it.hasNext()) {
            Livestream livestream = (Livestream) it.next();
            int index = i + 1;
            // i turns negative only after int overflow past Integer.MAX_VALUE items; that case
            // throws instead of reusing IDs.
            if (i < 0) {
                AppUtilsKt.throwIndexOverflow();
                throw null;
            } else {
                LivestreamItem livestreamItemModel_ = new LivestreamItem();

                // IDs are list positions, not livestream ids: the third stream gets ID 2.
                Number[] number = { i };

                livestreamItemModel_.setIds(number);

                String str = livestream.title;

                livestreamItemModel_.setTitle(str);
                livestreamItemModel_.setClickAction(new LivestreamClickAction(view, livestream));

                controller.addInternal(livestreamItemModel_);
                livestreamItemModel_.d(controller);
                i = index;
            }
        }

        return j8.i_2.a;
    }
}
