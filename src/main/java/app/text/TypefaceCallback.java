/*
 * Delivers a font to a consumer unless cancelled: a success passes the retrieved typeface, and a
 * failure passes the fallback font given at construction.
 */
package app.text;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontRetrievalCallback
{
	public final Typeface         typeface;
	/**
	 * Checked on each delivery; once true, neither outcome reaches the consumer.
	 */
	public       boolean          cancelled;
	public final TypefaceConsumer consumer;

	public interface TypefaceConsumer
	{
		void accept(final Typeface font);
	}

	@Override
	public void onFontRetrieved(final Typeface typeface, final boolean fontResolvedSynchronously)
	{
		if (!cancelled)
			consumer.accept(typeface);
	}

	@Override
	public void onFontRetrievalFailed(final int reason)
	{
		if (!cancelled)
			consumer.accept(typeface);
	}

	public TypefaceCallback(TypefaceConsumer consumer, Typeface font)
	{
		super(0);
		typeface = font;
		this.consumer = consumer;
	}
}
