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
import partner.PartnerState;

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
        super(1);
        this.spanCount = spanCount;
        this.manager = manager;
        this.partnerView = partnerView;
    }

    @Override
    public Object invoke(Object obj) {
        EpoxyController o = (EpoxyController) obj;
        // This must equal the grid's span count set in PartnerView, or the span sizes will not fit
        // the rows.
        o.setSpanCount(spanCount);
        manager.setSpanSizeLookup(o.getSpanSizeLookup());
        // One counter runs across headlines and logos, starting at 1. For example, a list with two
        // partners gives headline 1 and logos 2 and 3, and the next headline gets 4.
        int headlineCount = 0;
            // The loading and retry items come first, once, also while there are no lists yet.
            if (((PartnerState) partnerView.viewModel.value).
                loading) {
                LoadingItemModel loadingItemModel_ = new LoadingItemModel();
                loadingItemModel_.id(-1L);
                loadingItemModel_.addTo(o);
            }
            if (((PartnerState) partnerView.viewModel
                .value).error != null) {
                RetryItemModel retryItemModel_2 = new RetryItemModel();
                retryItemModel_2.id(-2L);
                retryItemModel_2.setProvider(new PartnerRetryAction(partnerView));
                retryItemModel_2.addTo(o);
            }
        for (PartnerList list : (Iterable<PartnerList>) ((PartnerState) partnerView
            .viewModel.value).lists) {

            final PartnerHeadlineModel partnerHeadlineModel_ = new PartnerHeadlineModel();
            Number[] numbers = new Number[1];
            numbers[0] = ++headlineCount;
            partnerHeadlineModel_.setSpanCounts(numbers);

            // A null title or logo or link becomes "", so models never get null.
            partnerHeadlineModel_.text(list.getTitle() == null ? ""
                : list.getTitle());
            // Headlines use a constant span of spanCount, so each one fills a whole row.
            partnerHeadlineModel_.setSpanSizeLookup(
                new ConstantSpanSize(spanCount));
            partnerHeadlineModel_.addTo(o);

            for (Partner partner : list.getPartner()) {
                final PartnerLogoModel partnerLogoModel_ = new PartnerLogoModel();

                Number[] numbers2 = new Number[1];
                numbers2[0] = ++headlineCount;
                partnerLogoModel_.setSpanCounts(numbers2);

                partnerLogoModel_.drawableUrl(partner.logo == null ? "" : partner.logo);

                // Logos are full size unless the list is marked displaySmaller. A partner with
                // exactly this title is always full size.
                partnerLogoModel_.fullSize(!list.getDisplaySmaller() || Objects.equals(partner.title, "AG MTM"));
                partnerLogoModel_.link(partner.link == null ? "" : partner.link);
                // Each logo's span is decided per partner and list, not as a constant.
                partnerLogoModel_.setSpanSizeLookup(new PartnerSpanSize(partner, partnerView, list));
                partnerLogoModel_.addTo(o);
            }
        }
        return Unit.INSTANCE;
    }
}
