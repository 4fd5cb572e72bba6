/*
 * Static helpers for stateful colors: getStateColor picks a list's color for a state and doubles
 * its alpha. createRippleColorStateList uses it to build a two-entry ripple list: the
 * selected-and-pressed color when selected, the pressed color otherwise. ensureNonTransparent
 * turns null into a transparent list and otherwise only logs a warning on API levels 22 to 27.
 * isEnabledAndActive tests a raw state array.
 */
package ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class ColorStateUtils {

    public static final String TAG = ColorStateUtils.class.getSimpleName();

    public static final int[] PRESSED_STATE = new int[]{
            android.R.attr.state_pressed
    };
    public static final int[] SELECTED_PRESSED_STATE = new int[]{
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] ENABLED_PRESSED_STATE = new int[]{
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };
    public static final int[] SELECTED_STATE = new int[]{
            android.R.attr.state_selected
    };

    /**
     * A null list yields transparent. Otherwise the alpha of the matching color is doubled and
     * capped at 255, so 64 becomes 128 and 200 becomes 255. The result comes from ColorUtils.setAlphaComponent.
     */
    public static int getStateColor(ColorStateList colorStateList, int[] state) {
        final int color =
                colorStateList != null ? colorStateList.getColorForState(state, colorStateList.getDefaultColor()) : Color.TRANSPARENT;
        // Doubles the alpha, capped at fully opaque
        final int alpha = Math.min(Color.alpha(color) * 2, 255);

        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        // Order matters: ColorStateList takes the first matching entry, and StateSet.NOTHING
        // matches every state, so the selected entry must come first.
        final int[][] states = new int[2][];
        final int[] colors = new int[2];

        states[0] = SELECTED_STATE;
        colors[0] = getStateColor(colorStateList, SELECTED_PRESSED_STATE);
        states[1] = StateSet.NOTHING;
        colors[1] = getStateColor(colorStateList, PRESSED_STATE);

        return new ColorStateList(states, colors);
    }

    public static ColorStateList ensureNonTransparent(ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Warns when the default color is fully transparent but the enabled-pressed color is
            // not; the list is returned unchanged either way.
            if (Color.alpha(color.getDefaultColor()) == Color.TRANSPARENT
                    && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT))
                    != Color.TRANSPARENT) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used "
                        + "to finish ripple animations.");
            }
        }
        return color;
    }

    public static boolean isEnabledAndActive(int[] states) {
        boolean enabled = false;
        boolean active = false;
        // States may come in any order; {state_enabled, state_pressed} returns true, while
        // {state_pressed} alone or {state_enabled, state_selected} returns false.
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused ||
                    state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_hovered) {
                active = true;
            }
        }

        return enabled && active;
    }
}
