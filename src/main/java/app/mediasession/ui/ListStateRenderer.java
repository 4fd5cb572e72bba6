package app.mediasession.ui;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.media.MediaTabView;

import app.ui.binding.LoadingListBinding;
import util.AppUtils;
import app.util.AppUtilsKt;

import s8.l_2;

/**
 * Renders a SessionViewState and rebuilds the list's models on every call, whatever changed. a()
 * always returns j8.i_2.a.
 */
public final class ListStateRenderer extends t8.i_2 implements l_2 {
    public final MediaTabView view;

    public ListStateRenderer(MediaTabView view) {
        super(1);
        this.view = view;

    }

    @Override
    public Object a(Object state) {
        this.invoke((SessionViewState) state);
        return j8.i_2.a;
    }

    public final void invoke(SessionViewState state) {
        z0.a_2.h(state, "it");
        RelativeLayout retry = ((LoadingListBinding)this.view.getBinding()).retryInclude.retry;
        z0.a_2.g(retry, "binding.retryInclude.retry");
        // Retry and loading visibility are set independently. A state with both an error and
        // loading shows both at once.
        AppUtils.setVisible(retry, state.error != null);
        ProgressBar loading = ((LoadingListBinding)this.view.getBinding()).loading;
        z0.a_2.g(loading, "binding.loading");
        AppUtils.setVisible(loading, state.loading);
        EpoxyRecyclerView list = ((LoadingListBinding)this.view.getBinding()).list;
        z0.a_2.g(list, "binding.list");
        AppUtilsKt.rebuildModels(list);
    }
}
