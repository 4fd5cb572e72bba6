package app.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Provides a {@link Typeface} and looks up {@link CharProvider} implementations by name.
 */
public interface FontFamilyProvider {
  Typeface createTypeface(Context context);

  CharProvider findCharProvider(String name);

  String getFamilyName();
}
