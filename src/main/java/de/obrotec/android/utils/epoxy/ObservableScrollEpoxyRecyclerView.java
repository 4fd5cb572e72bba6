package de.obrotec.android.utils.epoxy;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import j8.i_2;

import s8.p_2;

public final class ObservableScrollEpoxyRecyclerView extends EpoxyRecyclerView {

    public p_2<? super Integer, ? super Integer, i_2> onScrollChangedListener;

    public ObservableScrollEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        p_2<? super Integer, ? super Integer, i_2> listener = this.onScrollChangedListener;
        // With no listener set, scroll changes are dropped.
        if (listener != null) {
            // Only the vertical delta is forwarded; the first argument is always 0.
            listener.f(0, dy);
        }
    }

    /**
     * The cast only narrows the wildcard type of the stored listener.
     */
    public final p_2<Integer, Integer, i_2> getOnScrollChangedListener() {
        return (p_2<Integer, Integer, i_2>) this.onScrollChangedListener;
    }

    public final void setOnScrollChangedListener(p_2<? super Integer, ? super Integer, i_2> listener) {
        this.onScrollChangedListener = listener;
    }
}
