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
 * Holds the home screen's views; getRoot() returns root, a field kept apart from rootLayout. list1 is a
 * NonInteractableEpoxyRecyclerView and list2 an ObservableScrollEpoxyRecyclerView, so pick by the
 * type a caller needs.
 */
public final class HomeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout rootLayout;
    public final FrameLayout contentFrame2;
    public final FrameLayout contentFrame3;
    public final HorizontalScrollView scrollView;
    public final LinearLayout containerLayout;
    public final NonInteractableEpoxyRecyclerView list1;
    public final ObservableScrollEpoxyRecyclerView list2;
    public final RelativeLayout emptyState;

    public HomeBinding(ConstraintLayout root, ConstraintLayout layout, FrameLayout content1, FrameLayout content2, FrameLayout content, HorizontalScrollView scroll, FrameLayout content3, LinearLayout container, NonInteractableEpoxyRecyclerView list, ObservableScrollEpoxyRecyclerView scrollingList, RelativeLayout empty, FrameLayout frame2, FrameLayout frame3) {
        this.root = root;
        this.rootLayout = layout;
        this.contentFrame2 = content1;
        this.contentFrame3 = content2;
        this.scrollView = scroll;
        this.containerLayout = container;
        this.list1 = list;
        this.list2 = scrollingList;
        this.emptyState = empty;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
