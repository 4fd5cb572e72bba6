/*
 * applyPaddingWithInsets records the view's padding once and installs an insets listener that
 * passes the caller's InsetsListener a fresh copy of that record on every dispatch. It then
 * requests insets now or on the first attach. The remaining static methods are independent
 * single-call helpers.
 */
package app.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Helpers for a view's padding and window insets: insets applied on top of the initial padding,
 * the layout direction, dp to pixels and tint mode codes.
 */
public class ViewPaddingHelper {
    public interface InsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, PaddingState initialState);
    }

    /**
     * Start padding is kept in left and end padding in right, so under right-to-left layout left
     * holds the visually right-hand padding.
     */
    public static class PaddingState {
        public int top, bottom;
        public int right, left;

        public PaddingState(int start, int top, int end, int bottom) {
            this.left = start;
            this.top = top;
            this.right = end;
            this.bottom = bottom;
        }

        /**
         * A copy is made for each dispatch, so a listener that edits its PaddingState cannot alter
         * the values later dispatches start from.
         */
        public PaddingState(PaddingState oldState) {
            this.left = oldState.left;
            this.top = oldState.top;
            this.right = oldState.right;
            this.bottom = oldState.bottom;
        }
    }

    /**
     * The padding is read at call time; padding set after this call is not part of initialState.
     */
    public static void applyPaddingWithInsets(View v, InsetsListener listener) {
        int paddingStart = ViewCompat.getPaddingStart(v);
        int paddingTop = v.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(v);
        int paddingBottom = v.getPaddingBottom();

        final PaddingState initialState = new PaddingState(
                paddingStart, paddingTop,
                paddingEnd, paddingBottom
        );

        ViewCompat.setOnApplyWindowInsetsListener(v, (view, insets) -> listener
                .onApplyWindowInsets(view, insets, new PaddingState(initialState)));

        // The same ViewCompat.requestApplyInsets(v) call runs either now or, through InsetsAttachListener, on the next
        // attach to a window.
        if (ViewCompat.isAttachedToWindow(v)) {
            ViewCompat.requestApplyInsets(v);
        } else {
            v.addOnAttachStateChangeListener(new InsetsAttachListener());
        }
    }


    public static boolean isLayoutRtl(View v) {
        if (ViewCompat.getLayoutDirection(v) ==
                View.LAYOUT_DIRECTION_RTL) {
            return true;
        }

        return false;
    }

    public static float dpToPx(Context context, int size) {
        // For dp, applyDimension multiplies by the display density: 16 dp at density 2.0 gives
        // 32.0 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                size,
                context.getResources().getDisplayMetrics()
        );
    }

    // @formatter:off
    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode defValue) {
        // Codes not listed, such as 0, fall back to defValue; code 14, for example, gives
        // MULTIPLY.
        switch (tintMode) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defValue;
        }
    }
    // @formatter:on
}
