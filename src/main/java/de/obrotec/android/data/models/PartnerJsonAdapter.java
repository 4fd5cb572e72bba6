/*
 * Converts Partner objects to and from JSON with the keys desc, link, logo, logoHeight, logoWidth
 * and title. The four strings may be null, but the two ints come from an int adapter, and a JSON
 * null for either one is rejected. Reading records the present keys in a bit mask. When all six
 * appear, the public constructor is called; otherwise a cached reflective constructor receives the
 * mask and supplies defaults for the missing keys. Writing emits all six keys in a fixed order.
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

public final class PartnerJsonAdapter extends JsonAdapter<Partner> {
   /**
    * The index in this list equals both the switch case and the mask bit; for example, logoWidth
    * is index 4 and clears bit 4 via -17.
    */
   private final JsonReader.Options options = JsonReader.Options.of("desc", "link", "logo", "logoHeight", "logoWidth", "title");
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private volatile Constructor<Partner> constructorRef;

   @Override
   @NotNull
   public Partner fromJson(@NotNull JsonReader reader) throws IOException {
      reader.beginObject();
      // Bit layout is desc 0, link 1, logo 2, logoHeight 3, logoWidth 4, title 5; a set bit means
      // the key never appeared.
      int mask = -1;
      String description = null;
      // Zero is only a placeholder: when the key is absent, its bit stays set and the reflective
      // constructor ignores this value.
      int logoHeight = 0;
      int logoWidth = 0;
      String link = null;
      String logo = null;
      String title = null;
      while(reader.hasNext()) {
         final Integer logoHeight0;
         final Integer logoWidth0;
         switch (reader.selectName(this.options)) {
            case 0:
               description = this.nullableStringAdapter.fromJson(reader);
               mask &= -2;
               break;
            case 1:
               link = this.nullableStringAdapter.fromJson(reader);
               mask &= -3;
               break;
            case 2:
               logo = this.nullableStringAdapter.fromJson(reader);
               mask &= -5;
               break;
            case 3:
               logoHeight0 = this.intAdapter.fromJson(reader);
               // Unlike the string keys, a null here is an error, because the constructor
               // parameter is a primitive int.
               if (logoHeight0 == null) {
                  throw Util.unexpectedNull("logoHeight", "logoHeight", reader);
               }
               logoHeight = logoHeight0.intValue();
               mask &= -9;
               break;
            case 4:
               logoWidth0 = this.intAdapter.fromJson(reader);
               if (logoWidth0 == null) {
                  throw Util.unexpectedNull("logoWidth", "logoWidth", reader);
               }
               logoWidth = logoWidth0.intValue();
               mask &= -17;
               break;
            case 5:
               title = this.nullableStringAdapter.fromJson(reader);
               mask &= -33;
               break;
            case -1:
               reader.skipName();
               reader.skipValue();
         }
      }
     reader.endObject();
      // every property was read, so no defaults are needed
      if (mask == 0xFFFFFFC0) {
         return new Partner(description, link, logo, logoHeight, logoWidth, title);
      }
      try {
         // The constructor is looked up on the first partial object and stored, so later calls
         // skip getDeclaredConstructor.
         Constructor localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class partnerClass = Partner.class;
            // The parameters follow constructor order (desc, link, logo, logoHeight, logoWidth,
            // title), then the int mask, then a trailing Util.DEFAULT_CONSTRUCTOR_MARKER parameter passed null.
            Class[] parameterTypes = new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = partnerClass.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         // Example: JSON with only desc, link, logo and logoHeight gives mask 0xFFFFFFF0. Bits 4
         // and 5 stay set, so logoWidth and title take their defaults and the placeholder 0 is not
         // used. The ints are boxed because newInstance takes Object arguments.
         Object instance = localConstructor.newInstance(description, link, logo, Integer.valueOf(logoHeight), Integer.valueOf(logoWidth), title, mask, null);
         return (Partner)instance;
      } catch (Throwable thrown) {
         // Failures from lookup or construction, such as InvocationTargetException, propagate
         // unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(@NotNull JsonWriter writer, @Nullable Partner value_) throws IOException {
      // Null is rejected; callers that need null output wrap the adapter with nullSafe().
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("desc");
      // The description field is written under the JSON key desc, matching what fromJson reads.
      this.nullableStringAdapter.toJson(writer, value_.description);
      writer.name("link");
      this.nullableStringAdapter.toJson(writer, value_.link);
      writer.name("logo");
      this.nullableStringAdapter.toJson(writer, value_.logo);
      writer.name("logoHeight");
      this.intAdapter.toJson(writer, value_.logoHeight);
      writer.name("logoWidth");
      this.intAdapter.toJson(writer, value_.logoWidth);
      writer.name("title");
      this.nullableStringAdapter.toJson(writer, value_.title);
      writer.endObject();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder(35);
      builder.append("GeneratedJsonAdapter(").append("Partner").append(')');
      String result = builder.toString();
      return result;
   }

   public PartnerJsonAdapter(@NotNull Moshi moshi) {
      Class stringType = String.class;
      Set noAnnotations = Collections.EMPTY_SET;
      this.nullableStringAdapter = moshi.adapter(stringType, noAnnotations, "desc");
      Class intType = Integer.TYPE;
      // One int adapter serves both logo dimensions; the name argument only labels Moshi error
      // messages.
      this.intAdapter = moshi.adapter(intType, noAnnotations, "logoHeight");
   }

   // Rethrows reflection failures unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
