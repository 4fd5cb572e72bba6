/*
 * Gives typed access to the speaker details screen's views: the app bar header with avatar, full
 * name and company, a back button, a loading indicator and an Epoxy list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the speaker details screen; getRoot() returns root, which is also the coordinator.
 */
public final class SpeakerDetailsBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final AppBarLayout appBar;
    /**
     * CircleImageView comes from the hdodenhof library, which draws its image clipped to a circle.
     */
    public final CircleImageView avatar;
    public final TextView company;
    public final CoordinatorLayout coordinator;
    public final EpoxyRecyclerView list;
    public final ProgressBar loading;
    public final FrameLayout pill;
    public final FrameLayout shadowHider;
    public final TextView fullName;
    public final ImageButton backButton;

    /**
     * Assigns each of the eleven views as passed, with no lookup or check. Arguments follow the
     * field order, so views of the same type, such as pill and shadowHider or company and
     * fullName, are told apart only by their position.
     */
    public SpeakerDetailsBinding(CoordinatorLayout root, AppBarLayout appBar, CircleImageView avatar, TextView company, CoordinatorLayout coordinator, EpoxyRecyclerView list, ProgressBar loading, FrameLayout pill, FrameLayout shadowHider, TextView fullName, ImageButton backButton) {
        this.root = root;
        this.appBar = appBar;
        this.avatar = avatar;
        this.company = company;
        this.coordinator = coordinator;
        this.list = list;
        this.loading = loading;
        this.pill = pill;
        this.shadowHider = shadowHider;
        this.fullName = fullName;
        this.backButton = backButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
