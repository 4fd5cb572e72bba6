/*
 * Converts SessionMedia objects to and from JSON with the keys type, headline and contents, where
 * contents is a list of SessionMediaItem objects. The list adapter is built from a parameterized
 * List type, so Moshi handles each element with whatever adapter it resolves for SessionMediaItem.
 * Reading tracks the present keys in a three-bit mask. It picks the public constructor when all
 * three appear, and otherwise a cached reflective constructor that defaults the rest.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SessionMediaJsonAdapter extends JsonAdapter<SessionMedia> {
   private final JsonReader.Options options = JsonReader.Options.of("type", "headline", "contents");
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Any key may be JSON null, including contents, which then reaches the model as a null list
    * rather than an empty one.
    */
   private final JsonAdapter<List<SessionMediaItem>> nullableListOfSessionMediaItemAdapter;
   private volatile Constructor<SessionMedia> constructorRef;

   @Override
   @NotNull
   public SessionMedia fromJson(@NotNull JsonReader reader) throws IOException {
      reader.beginObject();
      int mask = -1;
      String type = null;
      String headline = null;
      List contents = null;
      while(reader.hasNext()) {
         String type0;
         String headline0;
         switch (reader.selectName(this.options)) {
            case 0:
               type0 = this.nullableStringAdapter.fromJson(reader);
               type = type0;
               mask &= -2;
               break;
            case 1:
               headline0 = this.nullableStringAdapter.fromJson(reader);
               headline = headline0;
               mask &= -3;
               break;
            case 2:
               // Bit 2 is cleared even when the value is JSON null.
               contents = (List)this.nullableListOfSessionMediaItemAdapter.fromJson(reader);
               mask &= -5;
               break;
            case -1:
               reader.skipName();
               reader.skipValue();
         }
      }
      reader.endObject();
      // every property was read, so no defaults are needed
      if (mask == 0xFFFFFFF8) {
         // Used only when mask is 0xFFFFFFF8, with bits 0 to 2 all cleared.
         return new SessionMedia(type, headline, contents);
      }
      try {
         Constructor localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class mediaClass = SessionMedia.class;
            // Matches the synthetic constructor: type, headline, contents, then the int mask and a
            // marker parameter that is passed null.
            Class[] parameterTypes = new Class[]{String.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = mediaClass.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         // Example: {"headline":"h"} yields mask 0xFFFFFFFD, so bits 0 and 2 stay set and type and
         // contents get defaults.
         Object instance = localConstructor.newInstance(type, headline, contents, mask, null);
         return (SessionMedia)instance;
      } catch (Throwable thrown) {
         // Reflection errors propagate as thrown, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(@NotNull JsonWriter writer, @Nullable SessionMedia value_) throws IOException {
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("type");
      this.nullableStringAdapter.toJson(writer, value_.type);
      writer.name("headline");
      this.nullableStringAdapter.toJson(writer, value_.headline);
      writer.name("contents");
      // Serializes the list element by element through the resolved list adapter; a null list goes
      // through the nullable path.
      this.nullableListOfSessionMediaItemAdapter.toJson(writer, value_.contents);
      writer.endObject();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder(37);
      builder.append("GeneratedJsonAdapter(").append("SessionMedia").append(')');
      String result = builder.toString();
      return result;
   }

   public SessionMediaJsonAdapter(@NotNull Moshi moshi) {
      Class stringType = String.class;
      Set noAnnotations = Collections.EMPTY_SET;
      this.nullableStringAdapter = moshi.adapter(stringType, noAnnotations, "type");
      Class listType = List.class;
      // Builds the List<SessionMediaItem> type at runtime so Moshi can look up an element-aware
      // collection adapter.
      ParameterizedType listOfItemsType = Types.newParameterizedType(listType, SessionMediaItem.class);
      noAnnotations = Collections.EMPTY_SET;
      this.nullableListOfSessionMediaItemAdapter = moshi.adapter(listOfItemsType, noAnnotations, "contents");
   }

   // Rethrows reflection failures unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
