/*
 * Span size rule for partner logo cells, captured with one partner, its list and the partner view.
 * A partner whose title exactly matches the fixed string gets a wide span. A list flagged to
 * display smaller gives each logo one span, and the remaining logos get two or three spans
 * depending on the view's four-column flag. The grid's own arguments are ignored.
 */
package partner.info.epoxy;

import com.airbnb.epoxy.EpoxyModel;

import de.obrotec.android.data.models.Partner;
import de.obrotec.android.data.models.PartnerList;
import de.obrotec.android.ui.info.partner.PartnerView;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerSpanSize implements EpoxyModel.SpanSizeOverrideCallback {
    public final Partner partner;
    public final PartnerList list;
    public final PartnerView view;

    public PartnerSpanSize(Partner partner, PartnerView partnerView, PartnerList partnerList) {
        this.partner = partner;
        this.view = partnerView;
        this.list = partnerList;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        Partner partner = this.partner;
        PartnerView partnerView = this.view;
        PartnerList partnerList = this.list;
        Intrinsics.checkNotNullParameter(partner, "$v");
        Intrinsics.checkNotNullParameter(partnerView, "this$0");
        Intrinsics.checkNotNullParameter(partnerList, "$list");
        // The title check comes first, so it wins even in a smaller list: with useFourColumns true
        // the results are 4, 1 and 2 for the three cases, and with it false they are 3, 1 and 3.
        if (Intrinsics.areEqual(partner.title, "AG MTM")) {
            return partnerView.useFourColumns ? 4 : 3;
        } else if (partnerList.getDisplaySmaller()) {
            return 1;
        } else {
            return partnerView.useFourColumns ? 2 : 3;
        }
    }
}
