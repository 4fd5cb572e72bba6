/*
 * Converts SessionMediaItem objects to and from JSON objects with eight string keys: type, url,
 * desc, poster, id, urlSubtitle, urlVimeo and file. Every value is a nullable string read through
 * one shared adapter, and a bit mask tracks which keys appeared. A complete object goes through
 * the public constructor. Any other object goes through a reflective constructor, cached after its
 * first lookup, that defaults the properties whose bits remain set. Writing always emits all eight
 * keys in this order.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SessionMediaItemJsonAdapter extends JsonAdapter<SessionMediaItem> {
   /**
    * The name index, the switch case and the mask bit coincide: type is bit 0 and file is bit 7.
    */
   private final JsonReader.Options options = JsonReader.Options.of("type", "url", "desc", "poster", "id", "urlSubtitle", "urlVimeo", "file");
   private final JsonAdapter<String> nullableStringAdapter;
   private volatile Constructor<SessionMediaItem> constructorRef;

   @Override
   @NotNull
   public SessionMediaItem fromJson(@NotNull JsonReader reader) throws IOException {
      reader.beginObject();
      // Each case clears one bit using the complement of its power of two; for example, -17 clears
      // bit 4 for id and -129 clears bit 7 for file.
      int mask = -1;
      String type = null;
      String url = null;
      String desc = null;
      String poster = null;
      String id = null;
      String urlSubtitle = null;
      String urlVimeo = null;
      String file = null;
      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case 0:
               // A JSON null counts as present: the field becomes null rather than taking its
               // default.
               type = this.nullableStringAdapter.fromJson(reader);
               mask &= -2;
               break;
            case 1:
               url = this.nullableStringAdapter.fromJson(reader);
               mask &= -3;
               break;
            case 2:
               desc = this.nullableStringAdapter.fromJson(reader);
               mask &= -5;
               break;
            case 3:
               poster = this.nullableStringAdapter.fromJson(reader);
               mask &= -9;
               break;
            case 4:
               id = this.nullableStringAdapter.fromJson(reader);
               mask &= -17;
               break;
            case 5:
               urlSubtitle = this.nullableStringAdapter.fromJson(reader);
               mask &= -33;
               break;
            case 6:
               urlVimeo = this.nullableStringAdapter.fromJson(reader);
               mask &= -65;
               break;
            case 7:
               file = this.nullableStringAdapter.fromJson(reader);
               mask &= -129;
               break;
            case -1:
               reader.skipName();
               // Unknown keys are skipped together with their values, including nested objects or
               // arrays, so extra fields do not stop parsing.
               reader.skipValue();
         }
      }
      reader.endObject();
      // every property was read, so no defaults are needed
      if (mask == 0xFFFFFF00) {
         // Taken only when mask is 0xFFFFFF00, meaning all eight low bits were cleared.
         return new SessionMediaItem(type, url, desc, poster, id, urlSubtitle, urlVimeo, file);
      }
      try {
         // The volatile field makes a constructor stored by one thread visible to others; a
         // concurrent first use may simply repeat the lookup.
         Constructor localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class itemClass = SessionMediaItem.class;
            // The signature is eight String parameters, then the int mask, then a trailing Util.DEFAULT_CONSTRUCTOR_MARKER
            // parameter that receives null.
            Class[] parameterTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = itemClass.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         // Example: input with only type and url gives mask 0xFFFFFFFC, so bits 2 to 7 are set and
         // desc through file receive defaults; the null locals passed for them are ignored.
         Object instance = localConstructor.newInstance(type, url, desc, poster, id, urlSubtitle, urlVimeo, file, mask, null);
         return (SessionMediaItem)instance;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(@NotNull JsonWriter writer, @Nullable SessionMediaItem value_) throws IOException {
      // Null input is refused; wrap the adapter with nullSafe() to write null.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("type");
      this.nullableStringAdapter.toJson(writer, value_.type);
      writer.name("url");
      this.nullableStringAdapter.toJson(writer, value_.url);
      writer.name("desc");
      this.nullableStringAdapter.toJson(writer, value_.desc);
      writer.name("poster");
      this.nullableStringAdapter.toJson(writer, value_.poster);
      writer.name("id");
      this.nullableStringAdapter.toJson(writer, value_.id);
      writer.name("urlSubtitle");
      this.nullableStringAdapter.toJson(writer, value_.urlSubtitle);
      writer.name("urlVimeo");
      this.nullableStringAdapter.toJson(writer, value_.urlVimeo);
      writer.name("file");
      this.nullableStringAdapter.toJson(writer, value_.file);
      writer.endObject();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder(43);
      builder.append("GeneratedJsonAdapter(").append("SessionMediaItem").append(')');
      String result = builder.toString();
      return result;
   }

   public SessionMediaItemJsonAdapter(@NotNull Moshi moshi) {
      Class stringType = String.class;
      Set noAnnotations = Collections.EMPTY_SET;
      // The single String adapter is reused for all eight properties; "type" only labels error
      // messages.
      this.nullableStringAdapter = moshi.adapter(stringType, noAnnotations, "type");
   }

   // Rethrows reflection failures unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
