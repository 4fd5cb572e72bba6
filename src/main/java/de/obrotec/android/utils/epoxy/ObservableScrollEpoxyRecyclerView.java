/*
 * Epoxy list that reports vertical scroll deltas to an optional Kotlin listener, set through the
 * getter and setter pair.
 */
package de.obrotec.android.utils.epoxy;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ObservableScrollEpoxyRecyclerView extends EpoxyRecyclerView {

    public Function2<? super Integer, ? super Integer, Unit> onScrollChangedListener;

    public ObservableScrollEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Read once into a local so the null check and the call use the same listener.
        Function2<? super Integer, ? super Integer, Unit> listener = this.onScrollChangedListener;
        if (listener != null) {
            // The horizontal delta is dropped: onScrolled(5, 12) calls the listener with (0, 12).
            listener.invoke(0, dy);
        }
    }

    public final Function2<Integer, Integer, Unit> getOnScrollChangedListener() {
        return (Function2<Integer, Integer, Unit>) this.onScrollChangedListener;
    }

    public final void setOnScrollChangedListener(Function2<? super Integer, ? super Integer, Unit> listener) {
        this.onScrollChangedListener = listener;
    }
}
