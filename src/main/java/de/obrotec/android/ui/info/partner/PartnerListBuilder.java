package de.obrotec.android.ui.info.partner;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyController;

import de.obrotec.android.data.models.Partner;
import de.obrotec.android.data.models.PartnerList;

import epoxy.LoadingItemModel_;
import epoxy.RetryItemModel_;

import java.util.Objects;

import partner.info.epoxy.ConstantSpanSize;
import partner.PartnerHeadlineModel_;
import partner.PartnerLogoModel_;
import partner.info.epoxy.PartnerSpanSize;
import partner.PartnerState;

import s8.l_2;

import t8.i_2;

/**
 * Builder for partner list
 */
public final class PartnerListBuilder extends i_2 implements l_2 {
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
    public Object a(Object obj) {
        EpoxyController o = (EpoxyController) obj;
        // This must equal the grid's span count set in PartnerView, or the span sizes will not fit
        // the rows.
        o.setSpanCount(spanCount);
        manager.K = o.getSpanSizeLookup();
        // One counter runs across headlines and logos, starting at 1. For example, a list with two
        // partners gives headline 1 and logos 2 and 3, and the next headline gets 4.
        int headlineCount = 0;
        for (PartnerList list : (Iterable<PartnerList>) ((PartnerState) partnerView
            .viewModel.state).lists) {
            // The loading and retry items are added inside the loop, once per list. When there are
            // no lists, neither is shown.
            if (((PartnerState) partnerView.viewModel.state).
                loading) {
                LoadingItemModel_ loadingItemModel_ = new LoadingItemModel_();
                loadingItemModel_.id(-1L);
                o.addInternal(loadingItemModel_);
                loadingItemModel_.d(o);
            }
            if (((PartnerState) partnerView.viewModel
                .state).error != null) {
                RetryItemModel_ retryItemModel_2 = new RetryItemModel_();
                retryItemModel_2.id(-2L);
                retryItemModel_2.clickListener(new PartnerRetryAction(partnerView));
                o.addInternal(retryItemModel_2);
                retryItemModel_2.d(o);
            }

            final PartnerHeadlineModel_ partnerHeadlineModel_ = new PartnerHeadlineModel_();
            Number[] numbers = new Number[1];
            numbers[0] = ++headlineCount;
            partnerHeadlineModel_.setSpanCounts(numbers);

            // A null title or logo or link becomes "", so models never get null.
            partnerHeadlineModel_.text(list.title == null ? ""
                : list.title);
            // Headlines use a constant span of spanCount, so each one fills a whole row.
            partnerHeadlineModel_.setSpanSizeLookup(
                new ConstantSpanSize(spanCount));
            o.addInternal(partnerHeadlineModel_);
            partnerHeadlineModel_.d(o);

            for (Partner partner : list.partner) {
                final PartnerLogoModel_ partnerLogoModel_ = new PartnerLogoModel_();

                Number[] numbers2 = new Number[1];
                numbers2[0] = ++headlineCount;
                partnerLogoModel_.setSpanCounts(numbers2);

                partnerLogoModel_.drawableUrl(partner.logo == null ? "" : partner.logo);

                // Logos are full size unless the list is marked displaySmaller. A partner with
                // exactly this title is always full size.
                partnerLogoModel_.fullSize(!list.displaySmaller || Objects.equals(partner.title, "AG MTM"));
                partnerLogoModel_.link(partner.link == null ? "" : partner.link);
                // Each logo's span is decided per partner and list, not as a constant.
                partnerLogoModel_.setSpanSizeLookup(new PartnerSpanSize(partner, partnerView, list));
                o.addInternal(partnerLogoModel_);
                partnerLogoModel_.d(o);
            }
        }
        return j8.i_2.a;
    }
}
