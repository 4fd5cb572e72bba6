/*
 * Holds the paints and colors for drawing a gradient shadow. applyColor derives three alpha levels
 * of one base color and gives startPaint the strongest of them. The static arrays provide colors
 * and stop positions for three-stop and four-stop gradients. The four-stop positions begin with
 * two zeros.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
    public static final int[] threeColors = new int[3];
    public static final float[] threePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] fourColors = new int[4];

    public static final float[] fourPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint startPaint;
public final Paint fillPaint;
    public final Paint copyPaint;
    public int startColor;
    public int middleColor;
    public int endColor;

    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();

    public ShadowPainter() {
        startPaint = new Paint();
        // Must run after startPaint exists, because applyColor sets its color; black is the
        // starting base color.
        applyColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint's dither flag and fill style at construction; later changes to
        // fillPaint do not carry over.
        copyPaint = new Paint(fillPaint);
    }
public void applyColor(int color) {
        // Alphas 68, 20 and 0 out of 255; for example, opaque red 0xFFFF0000 gives start
        // 0x44FF0000, middle 0x14FF0000 and end 0x00FF0000.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        middleColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        startPaint.setColor(startColor);
    }
}
