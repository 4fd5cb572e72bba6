/*
 * Converts SessionNotification objects to and from JSON objects with the keys date, headline and
 * content, using Moshi's JsonReader and JsonWriter. fromJson accepts the keys in any order and
 * records each one seen in a bit mask. When all three keys were seen it calls the three-argument
 * constructor; otherwise it calls a constructor that also takes the mask, which it looks up by
 * reflection once and caches. toJson always writes all three keys in a fixed order. The date value
 * goes through a nullable OffsetDateTime adapter, and both text values share one nullable String
 * adapter; all of these adapters come from the Moshi instance given to the constructor.
 */
package de.obrotec.android.data.models;

import java.util.Collections;
import org.threeten.bp.OffsetDateTime;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

public final class SessionNotificationJsonAdapter extends JsonAdapter {
  /**
   * The key order in this array fixes the indices 0, 1 and 2 that selectName returns, and the
   * switch in fromJson maps those indices to date, headline and content, so the array and the
   * switch must change together.
   */
  private final JsonReader.Options options;

  private final JsonAdapter nullableOffsetDateTimeAdapter;

  private final JsonAdapter nullableStringAdapter;

  /**
   * Filled lazily on the first partial object, and volatile so other threads see the cached
   * reference; if two threads race here, each just looks up the same constructor.
   */
  private volatile Constructor constructorRef;

  public SessionNotificationJsonAdapter(Moshi moshi) {
    Set emptySet;
    this.options = JsonReader.Options.of(new String[] { "date", "headline", "content" });
    emptySet = Collections.EMPTY_SET;
    this.nullableOffsetDateTimeAdapter = moshi.adapter(OffsetDateTime.class, emptySet, "date");
    Class stringType = String.class;
    emptySet = Collections.EMPTY_SET;
    this.nullableStringAdapter = moshi.adapter(stringType, emptySet, "headline");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      reader.beginObject();
      // Each bit cleared in the mask marks a property that was present in the JSON.
      int mask0 = -1;
      OffsetDateTime date = null;
      String headline = null;
      String content = null;
      while (reader.hasNext()) {
        int selectedValue = reader.selectName(this.options);
        switch (selectedValue) {
          // Names other than the three known keys are skipped together with their values, so extra
          // JSON keys never fail the parse.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            date = (OffsetDateTime)this.nullableOffsetDateTimeAdapter.fromJson(reader);
            // The bit is cleared whenever the key appears, even if its value is a JSON null. A
            // repeated key overwrites the earlier value and leaves the mask unchanged.
            mask0 &= ~1;
            break;
          case 1:
            headline = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~2;
            break;
          case 2:
            content = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~4;
            break;
        } 
      } 
      reader.endObject();
      SessionNotification sessionNotification;
      // Clearing bits 0 to 2 of -1 leaves -8, so this holds only when all three keys appeared.
      // With only date and headline present, the mask is -1 & ~1 & ~2 = -4, and the other branch
      // runs.
      if (mask0 == -8) {
        sessionNotification = new SessionNotification(date, headline, content);
      } else {
        // Use the defaults constructor so that absent properties keep their default values.
        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          Class[] parameterTypes = new Class[] { OffsetDateTime.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER };
          // If SessionNotification declares no constructor with these parameter types,
          // getDeclaredConstructor throws, and that exception leaves through rethrow.
          Constructor constructor = SessionNotification.class.getDeclaredConstructor(parameterTypes);
          localConstructor = constructor;
          this.constructorRef = constructor;
        } 
        // The mask is passed as the int argument, and null fills the marker slot.
        Object[] args = new Object[] { date, headline, content, Integer.valueOf(mask0), null };
        Object instance = localConstructor.newInstance(args);
        sessionNotification = (SessionNotification)instance;
      } 
      return sessionNotification;
    } catch (Throwable thrown) {
      // Checked exceptions such as the reader's IOException or reflection failures leave unwrapped
      // through rethrow, so fromJson declares none.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object v) throws IOException {
    SessionNotification value_ = (SessionNotification)v;
    // Only a null object is refused. Null field values are handed to the nullable adapters, and
    // every key is still written.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("date");
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.date);
    writer.name("headline");
    this.nullableStringAdapter.toJson(writer, value_.headline);
    writer.name("content");
    this.nullableStringAdapter.toJson(writer, value_.content);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(44);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("SessionNotification");
    stringBuilder.append(')');
    String result = stringBuilder.toString();
    return result;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
