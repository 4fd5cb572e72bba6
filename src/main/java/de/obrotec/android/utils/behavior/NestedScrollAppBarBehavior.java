/*
 * Keeps the app bar still while scrolling happens in the child with id cdl. onStartNestedScroll
 * records whether that child started the scroll and refuses the scroll if so.
 * onInterceptTouchEvent then refuses touches while the flag is set.
 */
package de.obrotec.android.utils.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.obrotec.android.R;

/**
 * AppBarLayout behavior that ignores touches and nested scrolls while the sheet view is scrolled
 */
class NestedScrollAppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Set at each nested-scroll start, and cleared only by a cancel event or by a later scroll
     * that starts in another child.
     */
    private boolean mIsSheetTouched = false;

    public NestedScrollAppBarBehavior() {}

    public NestedScrollAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Clearing the flag before the check lets the cancel event itself reach the default
        // handling.
        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mIsSheetTouched = false;
        }
        if (mIsSheetTouched) {
            return false;
        } else {
            return super.onInterceptTouchEvent(parent, child, ev);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild,
            View target, int axes, int type) {
        mIsSheetTouched = directTargetChild.getId() == R.id.cdl;
        if (mIsSheetTouched) {
            return false;
        } else {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        }
    }

}
