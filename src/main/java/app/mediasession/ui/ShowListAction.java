package app.mediasession.ui;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.media.MediaTabView;

import app.ui.MainViewState;
import app.ui.binding.LoadingListBinding;
import app.util.AppUtilsKt;

import s8.l_2;

/**
 * One-argument function (super(1)) that ignores the MainViewState content and only rebuilds the
 * list's models. a() always returns j8.i_2.a.
 */
public final class ShowListAction extends t8.i_2 implements l_2 {
    public final MediaTabView view;

    public ShowListAction(MediaTabView view) {
        super(1);
        this.view = view;

    }

    @Override
    public Object a(Object state) {
        this.invoke((MainViewState) state);
        return j8.i_2.a;
    }

    public final void invoke(MainViewState it) {
        z0.a_2.h(it, "it");
        EpoxyRecyclerView list = ((LoadingListBinding)this.view.getBinding()).list;
        z0.a_2.g(list, "binding.list");
        AppUtilsKt.rebuildModels(list);
    }
}
