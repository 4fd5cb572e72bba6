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
    public final FrameLayout currentTimeLine;
    public final FrameLayout currentTimeLineDot;
    public final HorizontalScrollView timelineScroll;
    public final LinearLayout linearContainer;
    public final NonInteractableEpoxyRecyclerView locationList;
    public final ObservableScrollEpoxyRecyclerView schedule;
    public final RelativeLayout headerLayout;
    public final FrameLayout timeHeader;
    public final FrameLayout locationHeader;

    public HomeBinding(ConstraintLayout root, ConstraintLayout layout, FrameLayout content1, FrameLayout content2, FrameLayout content, HorizontalScrollView scroll, FrameLayout content3, LinearLayout container, NonInteractableEpoxyRecyclerView list, ObservableScrollEpoxyRecyclerView scrollingList, RelativeLayout empty, FrameLayout frame2, FrameLayout frame3) {
        this.root = root;
        this.content = layout;
        this.currentTimeLine = content1;
        this.currentTimeLineDot = content2;
        this.timelineScroll = scroll;
        this.linearContainer = container;
        this.locationList = list;
        this.schedule = scrollingList;
        this.headerLayout = empty;
        this.timeHeader = frame2;
        this.locationHeader = frame3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
