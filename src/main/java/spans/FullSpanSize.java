package spans;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span size of an item that fills the whole row of the grid.
 */
public final class FullSpanSize implements EpoxyModel.SpanSizeOverrideCallback {

    public static final FullSpanSize INSTANCE = new FullSpanSize();

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
