/*
 * Reads and writes Image objects as JSON with the keys credits, desc and url, all nullable strings
 * that share one Moshi adapter. While reading, a bit mask records which keys appeared. If all
 * three did, Image's public constructor is used; otherwise a reflective constructor that takes the
 * mask fills in the absent properties. That constructor is looked up once and cached in a volatile
 * field for later calls.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ImageJsonAdapter extends JsonAdapter<Image> {
    private final JsonReader.Options options = JsonReader.Options.of("credits", "desc", "url");
    private final JsonAdapter<String> nullableStringAdapter;
    private volatile Constructor<Image> constructorRef;

    @Override
    @NotNull
    public Image fromJson(@NotNull JsonReader reader) throws IOException {
        reader.beginObject();
        // Starts with every bit set, and each key read clears its bit (credits bit 0, desc bit 1,
        // url bit 2), so a set bit marks an absent property.
        int mask = -1;
        String credits = null;
        String desc = null;
        String url = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null still clears the bit, so the property is passed as
                    // null instead of falling back to a default.
                    credits = nullableStringAdapter.fromJson(reader);
                    mask &= -2;
                    break;
                case 1:
                    desc = nullableStringAdapter.fromJson(reader);
                    mask &= -3;
                    break;
                case 2:
                    url = nullableStringAdapter.fromJson(reader);
                    mask &= -5;
                    break;
            }
        }
        reader.endObject();
        // every property was read, so no defaults are needed
        if (mask == 0xfffffff8) {
            // Reached only when mask is 0xfffffff8, which is -1 with the low three bits cleared;
            // the input {"url":"u"} leaves 0xfffffffb and takes the reflective path instead.
            return new Image(
                    credits,
                    desc,
                    url
            );
        }
        try {
            // The constructor is resolved on the first partial object and stored, so later calls
            // skip getDeclaredConstructor.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<Image> localClass = Image.class;
                // The signature is the three strings, then the int mask, then a trailing Util.DEFAULT_CONSTRUCTOR_MARKER
                // parameter that receives null.
                Class[] parameterTypes = new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                localConstructor = localClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = localConstructor;
            }
            // The set bits tell the constructor which arguments to replace with defaults; in the
            // url-only case, credits and desc are defaulted and the null locals passed for them
            // are ignored.
            Object instance = localConstructor.newInstance(credits, desc, url, mask, null);
            return (Image) instance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(@NotNull JsonWriter writer, Image value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("credits");
        // Null properties go through the nullable adapter, so whether the key is written depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.credits);
        writer.name("desc");
        nullableStringAdapter.toJson(writer, value_.desc);
        writer.name("url");
        nullableStringAdapter.toJson(writer, value_.url);
        writer.endObject();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder(34);
        builder.append("GeneratedJsonAdapter(").append("Image").append(')');
        String result = builder.toString();
        return result;
    }

    public ImageJsonAdapter(@NotNull Moshi moshi) {
        Class<String> stringType = String.class;
        Set noAnnotations = Collections.EMPTY_SET;
        // One adapter serves all three string properties; "credits" only labels Moshi error
        // messages.
        this.nullableStringAdapter = moshi.adapter(stringType, noAnnotations, "credits");
    }

    // Rethrows reflection failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
