package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import a1.a_2;

/**
 * Holds the bottom navigation layout's views; a() returns root, the outermost view.
 */
public final class BottomNavBinding implements a_2 {

    public final ConstraintLayout root;

    public final AHBottomNavigation bottomNavigation;

    public BottomNavBinding(ConstraintLayout root, AHBottomNavigation bottomNavigation, FrameLayout frame, ConstraintLayout rootBottomNav) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View a() {
        return root;
    }
}
