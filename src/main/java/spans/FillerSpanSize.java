package spans;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span size of the one-span filler that the day grid puts first when a row starts with a wider gap.
 */
public final class FillerSpanSize implements EpoxyModel.SpanSizeOverrideCallback {
    public static final FillerSpanSize INSTANCE = new FillerSpanSize();

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return 1;
    }
}
