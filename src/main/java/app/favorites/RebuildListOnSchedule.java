/*
 * Callback taking a ScheduleViewState that rebuilds the Epoxy models of the view's secondList
 * recycler and returns Unit. It reads nothing from the state it is given.
 */
package app.favorites;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.schedule.favorites.ScheduleFavoritesView;

import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.schedule.ScheduleViewState;

public final class RebuildListOnSchedule extends Lambda implements Function1 {
    public final ScheduleFavoritesView view;

    public RebuildListOnSchedule(ScheduleFavoritesView scheduleFavoritesView) {
        super(1);
        this.view = scheduleFavoritesView;
    }

    @Override
    public Object invoke(Object state) {
        // A null state throws from the check, and a state of another type throws
        // ClassCastException from the cast.
        Intrinsics.checkNotNullParameter((ScheduleViewState) state, "it");
        EpoxyRecyclerView epoxyRecyclerView = this.view.getBinding().secondList;
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "binding.list");
        AppUtilsKt.rebuildModels(epoxyRecyclerView);
        return Unit.INSTANCE;
    }
}
