/*
 * Wraps a scrollable content screen whose root is a NestedScrollView, exposing an action button,
 * an Epoxy list and title and subtitle text views. Each view comes in through the constructor and
 * is stored unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a scrolling screen's views; getRoot() returns root, a NestedScrollView, while the button, list,
 * title and subtitle are kept for direct access.
 */
public final class ScrollContentBinding implements ViewBinding {

    public final NestedScrollView root;

    public final Button actionButton;
    public final EpoxyRecyclerView recyclerView;
    public final AppCompatTextView title;
    public final TextView subtitle;
    public final AppCompatTextView daysLeft;

    /**
     * Several arguments share types, two NestedScrollViews and three AppCompatTextViews, so
     * position alone links each view to its field and a swap compiles without complaint.
     */
    public ScrollContentBinding(NestedScrollView root, NestedScrollView scroll, LinearLayout content, AppCompatTextView icon, AppCompatTextView title, AppCompatTextView tag, EpoxyRecyclerView recyclerView, TextView subtitle, AppCompatImageView poster, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.daysLeft = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
