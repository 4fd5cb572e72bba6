package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps the given context with the overlay theme set by {@code R.attr.materialThemeOverlay} and
 * applies {@code android.R.attr.theme}, or {@code R.attr.theme} if that is not set, on top of it.
 *
 * <p>If no overlay theme is set, or the context is already wrapped with the same overlay theme,
 * the original context is returned.
 */
public class ThemeOverlayUtils
{
	/**
	 * Index 0 is the platform theme and index 1 the library theme; wrap reads them in this order,
	 * and the platform one wins when both are set.
	 */
	public static final int[] themeAttrs = { android.R.attr.theme, R.attr.theme };
	public static final int[] overlayAttrs = { R.attr.materialThemeOverlay };

	public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		final int themeOverlayId;

		TypedArray themeOverlayAttr = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
		{
			themeOverlayId = themeOverlayAttr.getResourceId(0, 0);
		}
		themeOverlayAttr.recycle();

		// A zero id means no overlay is set. A context that is already a ContextThemeWrapper with the same theme is
		// returned as is, so repeated calls do not stack wrappers.
		boolean sameThemeOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

		if (themeOverlayId == 0 || sameThemeOverlay)
		{
			return context;
		}

		Context wrappedContext = new ContextThemeWrapper(context, themeOverlayId);

		final int theme;
		final int fallbackTheme;

		// This reads from the original context with no default style, so only attributes set
		// directly in attrs count.
		TypedArray themeAttr = context.obtainStyledAttributes(attrs, themeAttrs);
		{
			theme = themeAttr.getResourceId(0, 0);
			fallbackTheme = themeAttr.getResourceId(1, 0);
		}
		themeAttr.recycle();

		int targetTheme = theme == 0 ? fallbackTheme : theme;
		if (targetTheme != 0)
		{
			// Passing true as force makes these values replace any the overlay already set.
			wrappedContext.getTheme().applyStyle(theme == 0 ? fallbackTheme : theme, true);
		}

		return wrappedContext;
	}
}
