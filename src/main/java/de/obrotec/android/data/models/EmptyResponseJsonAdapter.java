/*
 * Moshi adapter that reads any JSON object into a new EmptyResponse, discarding every member, and
 * writes an EmptyResponse as {}.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.Objects;

public final class EmptyResponseJsonAdapter extends JsonAdapter<EmptyResponse> {
   /**
    * With no names registered, selectName returns -1 for every key, so the loop below reaches only
    * the skip case.
    */
   private final JsonReader.Options options = JsonReader.Options.of();

   @Override
   @NotNull
   public EmptyResponse fromJson(@NotNull JsonReader reader) throws IOException {
      reader.beginObject();
      // Skipping both the name and the value of each member also consumes nested content, which
      // leaves the reader positioned for endObject.
      while(reader.hasNext()) switch (reader.selectName(options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
      }
      reader.endObject();
      return new EmptyResponse();
   }

   @Override
   public void toJson(@NotNull JsonWriter writer, EmptyResponse value_) throws IOException {
      // Null is rejected; wrap the adapter with nullSafe() to allow it.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.endObject();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder(39);
      builder.append("GeneratedJsonAdapter(").append("EmptyResponse").append(')');
      String result = builder.toString();
      return result;
   }

   public EmptyResponseJsonAdapter(@NotNull Moshi moshi) {
   }
}
