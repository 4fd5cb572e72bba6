package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    public final float displayDensity;
    public final boolean isEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public int compositeOverlay(int i, float f) {
        // Only colors equal to the surface color, with alpha ignored, get the overlay. All others
        // are returned unchanged.
        if (this.isEnabled && ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor) {
            float f2 = this.displayDensity;
            float f3 = 0.0f;
            if (f2 > 0.0f && f > 0.0f) {
                // Overlay fraction is (4.5·ln(1 + elevation/density) + 2)/100, capped at 1. For
                // example, density 2 and elevation 2 give about 0.051. Zero elevation or zero
                // density leaves it at 0.
                f3 = Math.min(((((float) Math.log1p(f / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int iAlpha = Color.alpha(i);
            i = ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, f3), iAlpha);
        }
        return i;
    }

    public ElevationOverlayProvider(Context context) {
        this.isEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
