/*
 * Holds the home screen's views: a horizontally scrolling timeline, a list of locations, a
 * schedule list whose scrolling can be observed, header frames, and the current-time line with its
 * dot. The constructor stores each view once in a final field and getRoot() hands back root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.obrotec.android.utils.epoxy.NonInteractableEpoxyRecyclerView;
import de.obrotec.android.utils.epoxy.ObservableScrollEpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the home screen's views; getRoot() returns root, a field kept apart from content. locationList is a
 * NonInteractableEpoxyRecyclerView and schedule an ObservableScrollEpoxyRecyclerView, so pick by the
 * type a caller needs.
 */
public final class HomeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;
    /**
     * currentTimeLine and currentTimeLineDot are separate FrameLayouts, so moving or hiding one
     * has no effect on the other.
     */
    public final FrameLayout currentTimeLine;
    public final FrameLayout currentTimeLineDot;
    public final HorizontalScrollView timelineScroll;
    public final LinearLayout linearContainer;
    public final NonInteractableEpoxyRecyclerView locationList;
    public final ObservableScrollEpoxyRecyclerView schedule;
    public final RelativeLayout headerLayout;
    /**
     * timeHeader and locationHeader are FrameLayouts kept apart from headerLayout, a
     * RelativeLayout.
     */
    public final FrameLayout timeHeader;
    public final FrameLayout locationHeader;

    /**
     * Many arguments share the FrameLayout type, so callers must keep this positional order
     * exactly; a swap among them still compiles and would put views in the wrong fields.
     */
    public HomeBinding(ConstraintLayout root, ConstraintLayout content, FrameLayout currentTimeLine, FrameLayout currentTimeLineDot, FrameLayout gridHeaderStart, HorizontalScrollView timelineScroll, FrameLayout gridHeaderEnd, LinearLayout linearContainer, NonInteractableEpoxyRecyclerView locationList, ObservableScrollEpoxyRecyclerView schedule, RelativeLayout headerLayout, FrameLayout timeHeader, FrameLayout locationHeader) {
        this.root = root;
        this.content = content;
        this.currentTimeLine = currentTimeLine;
        this.currentTimeLineDot = currentTimeLineDot;
        this.timelineScroll = timelineScroll;
        this.linearContainer = linearContainer;
        this.locationList = locationList;
        this.schedule = schedule;
        this.headerLayout = headerLayout;
        this.timeHeader = timeHeader;
        this.locationHeader = locationHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
