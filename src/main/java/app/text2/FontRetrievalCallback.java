package app.text2;

import android.graphics.Typeface;

import ca.i_2;
import ca.j_2;
import ca.k_2;
import ca.m_2;
import ca.n_2;

/**
 * Base for font result callbacks. Subclasses implement the two font methods, and the constructor
 * argument is not used.
 */
public abstract class FontRetrievalCallback implements ca.e_2
{
	public FontRetrievalCallback(int ignored)
	{
	}

	@Override
	public n_2 c(i_2 field)
	{
		if (field instanceof ca.a_2) {
			if (h(field) == false) {
				throw new m_2(ErrorMessages.concatField("Unsupported field: ", field));
			}
			return field.g();
		}
		return field.h(this);
	}

	@Override
	public int k(i_2 field)
	{
		return c(field).a(a(field), field);
	}

	@Override
	public <R> R e(k_2<R> query) {
		if (query == j_2.a || query == j_2.b ||
				query == j_2.c) {
			return null;
		}
		return query.a(this);
	}

	public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

	public abstract void onFontRetrievalFailed(int reason);
}
