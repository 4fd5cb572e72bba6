/*
 * Rebuilds the session screen's list models whenever a main view state arrives. The lambda keeps
 * the SessionView it was built with and reads nothing from the state it is given.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.MainViewState;
import app.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import de.obrotec.android.ui.schedule.session.SessionView;

public final class SessionListRefreshLambda extends Lambda<Unit> implements Function1<Object, Unit> {

    public final SessionView sessionView;

    public SessionListRefreshLambda(SessionView sessionView) {
        super(1);
        this.sessionView = sessionView;
    }

    @Override
    public Unit invoke(Object p1) {
        // The cast throws ClassCastException for any other type, and after the null check the
        // state is unused.
        MainViewState it = (MainViewState) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        EpoxyRecyclerView recyclerView = this.sessionView.getBinding().list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.list");
        AppUtilsKt.rebuildModels(recyclerView);
        return Unit.INSTANCE;
    }
}
