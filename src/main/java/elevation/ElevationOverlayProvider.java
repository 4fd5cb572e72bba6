/*
 * Tints surface-colored backgrounds to show elevation, using theme attributes read once at
 * construction: whether overlays are on, the overlay color, the surface color and the display
 * density. compositeOverlay changes a color only when its opaque form equals the surface color,
 * and it keeps that color's original alpha.
 */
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

    public int compositeOverlay(int color, float elevation) {
        if (this.isEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float density = this.displayDensity;
            float overlayAlpha = 0.0f;
            if (density > 0.0f && elevation > 0.0f) {
                // The overlay alpha is (4.5 × ln(1 + elevation in dp) + 2) / 100, capped at 1. For
                // example, 8 px at density 2 gives ln(5) ≈ 1.609, so the alpha is (7.24 + 2) / 100
                // ≈ 0.092.
                overlayAlpha = Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int alpha = Color.alpha(color);
            color = ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayAlpha), alpha);
        }
        return color;
    }

    public ElevationOverlayProvider(Context context) {
        this.isEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
