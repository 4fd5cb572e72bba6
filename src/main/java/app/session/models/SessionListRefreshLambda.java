package app.session.models;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.MainViewState;
import app.ui.binding.SessionBinding;
import app.util.AppUtilsKt;
import de.obrotec.android.ui.schedule.session.SessionView;

/**
 * Any main state change rebuilds the list. The state's contents are not read.
 */
public final class SessionListRefreshLambda extends t8.i_2 implements s8.l_2 {

    public final SessionView sessionView;

    public SessionListRefreshLambda(SessionView sessionView) {
        super(1);
        this.sessionView = sessionView;
    }

    @Override
    public Object a(Object p1) {
        MainViewState it = (MainViewState) p1;
        z0.a_2.h(it, "it");
        EpoxyRecyclerView recyclerView = ((SessionBinding) this.sessionView.getBinding()).list;
        z0.a_2.g(recyclerView, "binding.list");
        // Rebuilds from the fields already on sessionView, including the session last set there.
        AppUtilsKt.rebuildModels(recyclerView);
        return j8.i_2.a;
    }
}
