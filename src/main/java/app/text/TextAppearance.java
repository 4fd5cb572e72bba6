/*
 * Reads a text appearance style into fields once, then applies it to a TextPaint. resolveTypeface
 * picks a local typeface from the family name or the typeface index, and applyTypefaceToPaint sets
 * it along with size and spacing. fetchFontAsync may replace that typeface with a font resource
 * loaded through ResourcesCompat. fontRequested records that a load has ended or was never needed,
 * so later calls get the cached typeface synchronously.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

public class TextAppearance
{
	public       boolean fontRequested;
	public final float letterSpacing;
	public       float textSize;

	public final ColorStateList textColor;

	public final ColorStateList shadowColor;
	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;
	public final int textStyle;
	public final int typefaceIndex;

	public final int fontFamilyId;
	public final String fontFamily;
	public       Typeface typeface;

	public final boolean hasLetterSpacing;

	public TextAppearance(Context context, int id)
	{
		fontRequested = false;

		TypedArray appearance = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
		textSize = appearance.getDimension(R.styleable.TextAppearance_android_textSize, 0);
		textColor = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColor);
		MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorHint);
		MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorLink);
		textStyle = appearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
		typefaceIndex = appearance.getInt(R.styleable.TextAppearance_android_typeface, 1);

		int fontFamilyResId = R.styleable.TextAppearance_fontFamily;
		// The app-namespace fontFamily takes precedence; the android: attribute is used only when
		// it is absent.
		if (!appearance.hasValue(fontFamilyResId))
			fontFamilyResId = R.styleable.TextAppearance_android_fontFamily;

		// A resource id of 0 means the family was given as a plain name or not at all, and
		// fetchFontAsync then skips loading.
		fontFamilyId = appearance.getResourceId(fontFamilyResId, 0);
		fontFamily = appearance.getString(fontFamilyResId);
		appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
		shadowColor = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_shadowColor);
		shadowDx = appearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
		shadowDy = appearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
		shadowRadius = appearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
		appearance.recycle();

		// Material 1.2 has no styleable for android:letterSpacing, so the platform attr is read.
		appearance = context.obtainStyledAttributes(id, new int[] { android.R.attr.letterSpacing });
		int letterSpacingResId = 0;
		// Index 0 is the position of the only attribute in the one-element array just requested,
		// not a resource id.
		hasLetterSpacing = appearance.hasValue(letterSpacingResId);
		letterSpacing = appearance.getFloat(letterSpacingResId, 0);
		appearance.recycle();
	}

	public void fetchFontAsync(final Context context, final FontRetrievalCallback callback)
	{
		resolveTypeface();
		// With no font resource, or once an earlier load has ended, the callback gets the resolved
		// typeface at once with true.
		if (fontFamilyId == 0)
			fontRequested = true;
		if (fontRequested)
		{
			callback.onFontRetrieved(typeface, true);
			return;
		}

		try
		{
			ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback()
			{
				@Override
				public void onFontRetrievalFailed(int reason) {
					fontRequested = true;
					callback.onFontRetrievalFailed(reason);
				}

				@Override
				public void onFontRetrieved(Typeface typeface) {
					TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
					TextAppearance.this.fontRequested = true;
					callback.onFontRetrieved(TextAppearance.this.typeface, false);
				}
			};
			// A restricted context reports failure -4 asynchronously instead of calling getFont.
			if (context.isRestricted()) {
				fontCallback.callbackFailAsync(-4, null);
			} else {
				ResourcesCompat.getFont(context, fontFamilyId, fontCallback, null);
			}
		}
		catch (Resources.NotFoundException notFound)
		{
			// A missing resource reports reason 1; other exceptions are logged and report -3. Both
			// mark the request finished.
			fontRequested = true;
			callback.onFontRetrievalFailed(1);
		}
		catch (Exception e)
		{
			Log.d("TextAppearance", "Error loading font " + fontFamily, e);
			fontRequested = true;
			callback.onFontRetrievalFailed(-3);
		}
	}

	public void updateDrawState(Context context, TextPaint paint, FontRetrievalCallback callback)
	{
		// The local typeface is applied first so text draws at once; a loaded font is applied
		// again through the wrapping callback.
		resolveTypeface();
		applyTypefaceToPaint(paint, typeface);
		fetchFontAsync(context, new TextAppearanceCallback(this, paint, callback));
		// Colours are picked for the paint's drawable state, falling back to the list default; a
		// missing text colour gives black and a missing shadow colour gives 0.
		if (textColor != null)
			paint.setColor(textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()));
		else
			paint.setColor(Color.BLACK);

		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null
															   ? shadowColor.getColorForState(paint.drawableState,
																							  shadowColor.getDefaultColor())
															   : 0);
	}

	public final void resolveTypeface()
	{
		if (typeface == null && fontFamily != null)
			typeface = Typeface.create(fontFamily, textStyle);

		if (typeface == null)
		{
			// android:typeface values: 1 sans, 2 serif, 3 monospace
			switch (typefaceIndex)
			{
				case 2:
					typeface = Typeface.SERIF;
					break;
				case 3:
					typeface = Typeface.MONOSPACE;
					break;
				case 1:
					typeface = Typeface.SANS_SERIF;
					break;
				// The index defaults to 1, sans serif, when absent; other values such as 0 use
				// DEFAULT.
				default:
					typeface = Typeface.DEFAULT;
					break;
			}

			typeface = Typeface.create(typeface, textStyle);
		}
	}

	public void applyTypefaceToPaint(TextPaint tp, Typeface typeface)
	{
		tp.setTypeface(typeface);
		// Only the style bits the typeface lacks are faked: textStyle BOLD|ITALIC (3) on a bold
		// typeface (1) leaves 2, so only the -0.25 skew is applied.
		int style = textStyle & ~typeface.getStyle();
		tp.setFakeBoldText((style & Typeface.BOLD) != 0);
		tp.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0);
		tp.setTextSize(textSize);

		// Letter spacing is set only when the style declared it; otherwise the paint keeps its own
		// value.
		if (hasLetterSpacing)
			tp.setLetterSpacing(letterSpacing);
	}
}
