package handler;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span size of an item that fills the whole row of the grid.
 */
public final class ModelHandler implements EpoxyModel.SpanSizeOverrideCallback {

    public static final ModelHandler INSTANCE = new ModelHandler();

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
