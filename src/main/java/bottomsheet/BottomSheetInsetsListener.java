package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import app.ui.view.ViewPaddingHelper;

/**
 * Listener which applies window insets as padding to the bottom sheet view
 */
public class BottomSheetInsetsListener implements ViewPaddingHelper.InsetsListener {

    public final BottomSheetBehavior behavior;
    public final boolean restoreExpanded;

    /**
     * Which edges get the system window insets added to their padding, and the last insets seen.
     * BottomSheetBehavior keeps these to itself, so they are held here.
     */
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets,
            paddingRightSystemWindowInsets;
    public int insetTop, insetBottom, gestureInsetBottom;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean restoreExpanded) {
        this.behavior = behavior;
        this.restoreExpanded = restoreExpanded;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v,
                  final WindowInsetsCompat insets,
                  final ViewPaddingHelper.PaddingState padding) {
        insetTop = insets.getSystemWindowInsetTop();
        // In RTL the two stored horizontal paddings swap sides before the side insets are added.
        final boolean isRtl = ViewPaddingHelper.isLayoutRtl(v);
        // Each edge keeps the view's current padding unless its flag asks for insets to
        // be applied.
        int bottom = v.getPaddingBottom();
        int left = v.getPaddingLeft();
        int right = v.getPaddingRight();

        if (paddingBottomSystemWindowInsets) {
            insetBottom = insets.getSystemWindowInsetBottom();
            // Starts from the stored padding, not the current one, so repeated inset passes don't
            // pile up: stored 16 plus inset 48 gives 64 every time.
            bottom = padding.bottom + insetBottom;
        }
        if (paddingLeftSystemWindowInsets) {
            left = (isRtl ? padding.right : padding.left) + insets.getSystemWindowInsetLeft();
        }
        if (paddingRightSystemWindowInsets) {
            right = (isRtl ? padding.left : padding.right) + insets.getSystemWindowInsetRight();
        }

        v.setPadding(left, v.getPaddingTop(), right, bottom);
        if (restoreExpanded) {
            gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }

        // Called only when insetBottom or gestureInsetBottom was written above: the behavior
        // works out its peek height again on the next layout.
        if (paddingBottomSystemWindowInsets || restoreExpanded) {
            v.requestLayout();
        }
        return insets;
    }

}
