package partner.info.epoxy;

import app.util.AppUtilsKt;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.info.partner.PartnerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Beyond the null check the argument is not used. Each call rebuilds the partner list from the
 * new state and returns Unit.
 */
public final class RebuildPartnerListAction extends Lambda implements Function1 {
    public final PartnerView view;

    public RebuildPartnerListAction(PartnerView partnerView) {
        super(1);
        this.view = partnerView;
    }

    @Override
    public Object invoke(Object state) {
        Intrinsics.checkNotNullParameter(state, "it");
        // getBinding() needs the view to be bound when this runs.
        EpoxyRecyclerView epoxyRecyclerView = this.view.getBinding().secondaryList;
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "binding.list");
        AppUtilsKt.rebuildModels(epoxyRecyclerView);
        return Unit.INSTANCE;
    }
}
