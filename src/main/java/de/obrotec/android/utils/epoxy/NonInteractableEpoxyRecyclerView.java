/*
 * Epoxy list that claims every touch it receives but never passes it to RecyclerView, so its own
 * drag scrolling does not run.
 */
package de.obrotec.android.utils.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class NonInteractableEpoxyRecyclerView extends EpoxyRecyclerView {
    public NonInteractableEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // consumes every touch event without reacting to it
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
