/*
 * Epoxy span size callback that gives every model the same fixed span, ignoring the grid's total
 * span count, the position and the item count.
 */
package partner.info.epoxy;

import com.airbnb.epoxy.EpoxyModel;

public final class ConstantSpanSize implements EpoxyModel.SpanSizeOverrideCallback {
    public final int spanCount;

    public ConstantSpanSize(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }
}
