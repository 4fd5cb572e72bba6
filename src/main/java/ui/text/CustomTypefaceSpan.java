/*
 * Text span that draws and measures with a given Typeface: both paint callbacks go through
 * applyTypeface. It sets the typeface on the paint and fakes any bold or italic style that the
 * paint's previous typeface had but the new one lacks.
 */
package ui.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    public static void applyTypeface(Paint paint,
                              Typeface typeface) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        // A paint without a typeface counts as plain style 0, so no fake style is applied.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Style bits on the old typeface but not on the new one; old BOLD_ITALIC (3) with new
        // ITALIC (2) leaves 1, so only fake bold is turned on.
        int fake = oldStyle & ~typeface.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A skew of -0.25 slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
