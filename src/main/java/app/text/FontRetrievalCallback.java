/*
 * Font-load listener base: success passes the typeface and whether it resolved synchronously, and
 * failure passes a reason code.
 */
package app.text;

import android.graphics.Typeface;

public abstract class FontRetrievalCallback
{
	public FontRetrievalCallback(int ignored)
	{
	}

	public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

	public abstract void onFontRetrievalFailed(int reason);
}
