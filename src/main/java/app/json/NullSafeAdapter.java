package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Adapter which handles JSON null itself and delegates all other values.
 */
public final class NullSafeAdapter<T> extends JsonAdapter<T> {

	public final JsonAdapter<T> delegate;

	public NullSafeAdapter(JsonAdapter<T> delegate) {
		this.delegate = delegate;
	}

	@Nullable
	@Override
	public T fromJson(JsonReader reader) throws IOException {
		// reader.nextNull() deals with the null token, so the delegate only reads non-null values.
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull();
		}
		return delegate.fromJson(reader);
	}

	@Override
	public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
		// Null values are written by writer.nullValue() and never reach the delegate.
		if (value == null) {
			writer.nullValue();
		} else {
			delegate.toJson(writer, value);
		}
	}

	@Override
	public String toString() {
		return delegate + ".nullSafe()";
	}
}
