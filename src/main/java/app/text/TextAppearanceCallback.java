/*
 * Wraps a caller's callback so that each retrieved typeface is first applied to the given paint;
 * failures are only forwarded, leaving the paint with its earlier typeface.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TextAppearanceCallback extends FontRetrievalCallback
{
	public final TextAppearance         textAppearance;
	public final TextPaint              paint;
	public final FontRetrievalCallback callback;

	@Override
	public void onFontRetrieved(final Typeface typeface, final boolean fontResolvedSynchronously)
	{
		// Applied before notifying, so the caller already sees the updated paint.
		textAppearance.applyTypefaceToPaint(paint, typeface);
		callback.onFontRetrieved(typeface, fontResolvedSynchronously);
	}

	@Override
	public void onFontRetrievalFailed(final int reason)
	{
		callback.onFontRetrievalFailed(reason);
	}

	public TextAppearanceCallback(
			final TextAppearance textAppearance, final TextPaint paint, final FontRetrievalCallback callback)
	{
		super(0);
		this.textAppearance = textAppearance;
		this.paint = paint;
		this.callback = callback;
	}
}
