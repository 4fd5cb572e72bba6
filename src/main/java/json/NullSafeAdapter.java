package json;

import com.squareup.moshi.k_2;
import com.squareup.moshi.o_2;
import com.squareup.moshi.s_2;

import javax.annotation.Nullable;

/**
 * Adapter which handles JSON null itself and delegates all other values.
 */
public final class NullSafeAdapter<T> extends k_2<T> {

	public final k_2<T> delegate;

	public NullSafeAdapter(k_2<T> delegate) {
		this.delegate = delegate;
	}

	@Nullable
	@Override
	public T a(o_2 reader) {
		// reader.K() deals with the null token, so the delegate only reads non-null values.
		if (reader.N() == o_2.b_2.NULL) {
			return reader.K();
		}
		return delegate.a(reader);
	}

	@Override
	public void e(s_2 writer, @Nullable T value) {
		// Null values are written by writer.E() and never reach the delegate.
		if (value == null) {
			writer.E();
		} else {
			delegate.e(writer, value);
		}
	}

	@Override
	public String toString() {
		return delegate + ".nullSafe()";
	}
}
