/*
 * Converts Beacon objects to and from JSON objects with the keys hmac, id, major and minor.
 * Reading collects each known key into a nullable local and skips unknown keys, then requires all
 * four before calling the Beacon constructor. Writing emits all four keys in a fixed order. The
 * constructor resolves one String adapter and one int adapter from Moshi, and the int adapter is
 * reused for all three numbers.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class BeaconJsonAdapter extends JsonAdapter<Beacon> {
    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * cases 0 to 3 below.
     */
    private final JsonReader.Options options = JsonReader.Options.of("hmac", "id", "major", "minor");

    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;

    @Override
    public Beacon fromJson(@NotNull JsonReader reader) throws IOException {
        reader.beginObject();
        String hmac = null;
        Integer id = null;
        Integer major = null;
        Integer minor = null;
        while (reader.hasNext()) {
            // Returns -1 for any key not in options; a repeated key is read again and its last
            // value wins.
            switch (reader.selectName(options)) {
                case 0:
                    hmac = stringAdapter.fromJson(reader);
                    // A key present with JSON null is rejected at once, separately from the
                    // missing-key checks after the loop.
                    if (hmac == null) throw Util.unexpectedNull("hmac", "hmac", reader);
                    break;
                case 1:
                    id = intAdapter.fromJson(reader);
                    if (id == null) throw Util.unexpectedNull("id", "id", reader);
                    break;
                case 2:
                    major = intAdapter.fromJson(reader);
                    if (major == null) throw Util.unexpectedNull("major", "major", reader);
                    break;
                case 3:
                    minor = intAdapter.fromJson(reader);
                    if (minor == null) throw Util.unexpectedNull("minor", "minor", reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A local that is still null here means the key never appeared; for example
        // {"hmac":"a","id":1,"major":2} fails on minor.
        if (hmac == null)
            throw Util.missingProperty("hmac", "hmac", reader);
        if (id == null)
            throw Util.missingProperty("id", "id", reader);
        if (major == null)
            throw Util.missingProperty("major", "major", reader);
        if (minor == null)
            throw Util.missingProperty("minor", "minor", reader);
        return new Beacon(
                hmac,
                id,
                major,
                minor
        );
    }

    @Override
    public void toJson(@NotNull JsonWriter writer, Beacon value_) throws IOException {
        // Null values are refused here; callers that need null must wrap this adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("hmac");
        stringAdapter.toJson(writer, value_.hmac);
        writer.name("id");
        intAdapter.toJson(writer, value_.id);
        writer.name("major");
        intAdapter.toJson(writer, value_.major);
        writer.name("minor");
        intAdapter.toJson(writer, value_.minor);
        writer.endObject();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter(").append("Beacon").append(')');
        String result = builder.toString();
        return result;
    }

    public BeaconJsonAdapter(@NotNull Moshi moshi) {
        Class<String> stringType = String.class;
        Set noAnnotations = Collections.EMPTY_SET;
        this.stringAdapter = moshi.adapter(stringType, noAnnotations, "hmac");
        Class<Integer> type = int.class;
        // The last argument only names the property in Moshi error messages; the same adapter also
        // serves major and minor.
        intAdapter = moshi.adapter(type, noAnnotations, "id");
    }
}
