package app.favorites;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.schedule.favorites.ScheduleFavoritesView;

import app.ui.binding.RecyclerPairBinding;
import app.util.AppUtilsKt;
import app.schedule.ScheduleViewState;

public final class ScrollListOnSchedule extends t8.i_2 implements s8.l_2 {
    public final ScheduleFavoritesView view;

    public ScrollListOnSchedule(ScheduleFavoritesView scheduleFavoritesView) {
        super(1);
        this.view = scheduleFavoritesView;
    }

    /**
     * The state value is not used beyond the cast. Each ScheduleViewState only rebuilds the models
     * of secondList. Any other argument type throws ClassCastException.
     */
    @Override
    public Object a(Object obj) {
        z0.a_2.h((ScheduleViewState) obj, "it");
        EpoxyRecyclerView epoxyRecyclerView = ((RecyclerPairBinding) this.view.getBinding()).secondList;
        z0.a_2.g(epoxyRecyclerView, "binding.list");
        AppUtilsKt.rebuildModels(epoxyRecyclerView);
        return j8.i_2.a;
    }
}
