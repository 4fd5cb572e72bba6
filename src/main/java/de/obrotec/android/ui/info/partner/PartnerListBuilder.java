/*
 * Builds the partner grid as an Epoxy model-building function that a list of the partner screen
 * runs. Each call sets the controller's span count and hands the controller's span lookup to the
 * grid manager. It then adds a loading item and a retry item as the view model's current state
 * requires, and for each partner list a full-width headline followed by one logo item per partner.
 * The view, its view model and the manager are shared with the partner screen, which creates this
 * builder.
 */
package de.obrotec.android.ui.info.partner;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyController;

import de.obrotec.android.data.models.Partner;
import de.obrotec.android.data.models.PartnerList;

import epoxy.LoadingItemModel;
import epoxy.RetryItemModel;

import java.util.Objects;

import partner.info.epoxy.ConstantSpanSize;
import partner.info.epoxy.PartnerHeadlineModel;
import partner.info.epoxy.PartnerLogoModel;
import partner.info.epoxy.PartnerSpanSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builder for partner list
 */
public final class PartnerListBuilder extends Lambda implements Function1 {
    public final int spanCount;
    public final GridLayoutManager manager;
    public final PartnerView partnerView;

    public PartnerListBuilder(int spanCount, GridLayoutManager manager, PartnerView partnerView) {
        // Arity 1: the function takes the Epoxy controller as its one argument.
        super(1);
        this.spanCount = spanCount;
        this.manager = manager;
        this.partnerView = partnerView;
    }

    @Override
    public Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        controller.setSpanCount(spanCount);
        // Without this the grid would ignore the span sizes that each model reports.
        manager.setSpanSizeLookup(controller.getSpanSizeLookup());
        // The counter starts again on every build, so IDs follow position; two lists with two and
        // one partners give headline 1, logos 2 and 3, headline 4, logo 5.
        int itemId = 0;
            // The loading and retry items come first, once, also while there are no lists yet.
            if (partnerView.viewModel.value.loading) {
                LoadingItemModel loadingModel = new LoadingItemModel();
                // Fixed negative IDs keep the loading and retry items apart from the positive,
                // counted IDs.
                loadingModel.id(-1L);
                loadingModel.addTo(controller);
            }
            if (partnerView.viewModel.value.error != null) {
                RetryItemModel retryModel = new RetryItemModel();
                retryModel.id(-2L);
                retryModel.setProvider(new PartnerRetryAction(partnerView));
                retryModel.addTo(controller);
            }
        for (PartnerList list : partnerView.viewModel.value.lists) {

            final PartnerHeadlineModel headlineModel = new PartnerHeadlineModel();
            Number[] headlineIds = new Number[1];
            headlineIds[0] = ++itemId;
            headlineModel.setIds(headlineIds);

            headlineModel.text(list.getTitle() == null ? ""
                : list.getTitle());
            // The headline takes every column, so each list begins on its own row.
            headlineModel.setSpanSizeLookup(
                new ConstantSpanSize(spanCount));
            headlineModel.addTo(controller);

            for (Partner partner : list.getPartner()) {
                final PartnerLogoModel logoModel = new PartnerLogoModel();

                Number[] logoIds = new Number[1];
                logoIds[0] = ++itemId;
                logoModel.setIds(logoIds);

                logoModel.drawableUrl(partner.logo == null ? "" : partner.logo);

                // Logos in a list shown smaller are small, except one partner matched by its exact
                // title, which stays full size.
                logoModel.fullSize(!list.getDisplaySmaller() || Objects.equals(partner.title, "AG MTM"));
                logoModel.link(partner.link == null ? "" : partner.link);
                // The span of each logo is computed from the partner, the view and its list.
                logoModel.setSpanSizeLookup(new PartnerSpanSize(partner, partnerView, list));
                logoModel.addTo(controller);
            }
        }
        return Unit.INSTANCE;
    }
}
