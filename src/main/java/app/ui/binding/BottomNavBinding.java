/*
 * Wraps an inflated bottom navigation layout so callers reach its root ConstraintLayout and the
 * AHBottomNavigation bar through fields instead of view lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the bottom navigation layout's views; getRoot() returns root, the outermost view.
 */
public final class BottomNavBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AHBottomNavigation bottomNavigation;

    /**
     * No lookup or null check happens here; each view is stored exactly as passed.
     */
    public BottomNavBinding(ConstraintLayout root, AHBottomNavigation bottomNavigation, FrameLayout frame, ConstraintLayout rootBottomNav) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout object held in the root field.
        return root;
    }
}
