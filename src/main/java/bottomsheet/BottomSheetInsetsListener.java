package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g0.c0_2;

import app.ui.view.m_2;

/**
 * Listener which applies window insets as padding to the bottom sheet view
 */
public class BottomSheetInsetsListener implements m_2.b_2 {

    public final BottomSheetBehavior behavior;
    public final boolean restoreExpanded;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean restoreExpanded) {
        this.behavior = behavior;
        this.restoreExpanded = restoreExpanded;
    }

    @Override
    public c0_2 a(View v,
                  final c0_2 insets,
                  final m_2.c_2 padding) {
        behavior.q = insets.e();
        // In RTL the two stored horizontal paddings swap sides before the side insets are added.
        final boolean isRtl = m_2.c(v);
        // Each edge keeps the view's current padding unless its behavior flag asks for insets to
        // be applied.
        int bottom = v.getPaddingBottom();
        int left = v.getPaddingLeft();
        int right = v.getPaddingRight();

        if (behavior.l) {
            behavior.p = insets.b();
            // Starts from the stored padding, not the current one, so repeated inset passes don't
            // pile up: stored 16 plus inset 48 gives 64 every time.
            bottom = padding.d + behavior.p;
        }
        if (behavior.m) {
            left = (isRtl ? padding.c : padding.a) + insets.c();
        }
        if (behavior.n) {
            right = (isRtl ? padding.a : padding.c) + insets.d();
        }

        v.setPadding(left, v.getPaddingTop(), right, bottom);
        if (restoreExpanded) {
            behavior.j = insets.a.f().d;
        }

        // Called only when behavior.p or behavior.j was written above.
        if (behavior.l || restoreExpanded) {
            behavior.r(false);
        }
        return insets;
    }

}
