package partner.info.epoxy;

import com.airbnb.epoxy.t_2;

public final class ConstantSpanSize implements t_2.b_2 {
    public final int spanCount;

    public ConstantSpanSize(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Returns the same span count for every position, whatever the total.
     */
    @Override
    public final int c(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }
}
