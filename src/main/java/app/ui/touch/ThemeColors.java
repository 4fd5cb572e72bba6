/*
 * Resolves a colour from a theme attribute, falling back to a colour resource when the attribute
 * is missing or resolves to 0.
 */
package app.ui.touch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

@SuppressLint("InlinedApi")
public class ThemeColors {

    public static int resolveThemeColor(Context context, int attrResId, int defaultColorResId) {
        TypedValue typedValue = new TypedValue();
        // Stays 0 when the theme lacks the attribute, which leads to the fallback below.
        int retColor = 0;

        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, references are followed. A nonzero resourceId means the value is
        // a resource to load; otherwise data already holds the colour int.
        if (theme.resolveAttribute(attrResId, typedValue, true)) {
            if (typedValue.resourceId != 0) {
                retColor = ContextCompat.getColor(context, typedValue.resourceId);
            } else {
                retColor = typedValue.data;
            }
        }

        // A resolved 0, fully transparent black included, counts as unresolved and falls back to
        // the colour resource defaultColorResId.
        if (retColor == 0) {
            retColor = ContextCompat.getColor(context, defaultColorResId);
        }

        return retColor;
    }
}
