/*
 * Converts SpeakerSocial objects to and from JSON objects with the keys facebook, instagram,
 * linkedin, twitter, website and xing, all nullable strings handled by one shared String adapter
 * from the given Moshi instance. fromJson accepts the keys in any order and records each one seen
 * by clearing its bit in a mask. When all six keys appeared it calls the six-argument constructor
 * directly; otherwise it calls a constructor that also takes the mask, looked up by reflection
 * once and cached. toJson always writes all six keys in the same fixed order, nulls included.
 */
package de.obrotec.android.data.models;

import java.util.Collections;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

public final class SpeakerSocialJsonAdapter extends JsonAdapter {
  /**
   * The array order gives the indices 0 to 5 that selectName returns, and the switch in fromJson
   * maps them to the six fields in that same order, so the array and the switch must change
   * together.
   */
  private final JsonReader.Options options;

  private final JsonAdapter nullableStringAdapter;

  /**
   * Filled lazily on the first partial object, and volatile so other threads see the cached
   * reference; if two threads race here, each just looks up the same constructor.
   */
  private volatile Constructor constructorRef;

  public SpeakerSocialJsonAdapter(Moshi moshi) {
    Set emptySet;
    this.options = JsonReader.Options.of(new String[] { "facebook", "instagram", "linkedin", "twitter", "website", "xing" });
    Class stringType = String.class;
    emptySet = Collections.EMPTY_SET;
    this.nullableStringAdapter = moshi.adapter(stringType, emptySet, "facebook");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      reader.beginObject();
      // Each bit cleared in the mask marks a property that was present in the JSON.
      int mask0 = -1;
      String facebook = null;
      String instagram = null;
      String linkedin = null;
      String twitter = null;
      String website = null;
      String xing = null;
      while (reader.hasNext()) {
        int selectedValue = reader.selectName(this.options);
        switch (selectedValue) {
          // Names other than the six known keys are skipped together with their values, so extra
          // keys never fail the parse.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            facebook = (String)this.nullableStringAdapter.fromJson(reader);
            // Each case clears one of bits 0 to 5, in key order, whatever the value, so an
            // explicit JSON null counts as present. A repeated key overwrites the earlier value
            // without changing the mask.
            mask0 &= ~1;
            break;
          case 1:
            instagram = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~2;
            break;
          case 2:
            linkedin = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~4;
            break;
          case 3:
            twitter = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~8;
            break;
          case 4:
            website = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~16;
            break;
          case 5:
            xing = (String)this.nullableStringAdapter.fromJson(reader);
            mask0 &= ~32;
            break;
        } 
      } 
      reader.endObject();
      SpeakerSocial speakerSocial;
      // Clearing bits 0 to 5 of -1 leaves -64, so only a complete object takes this branch. With
      // just facebook and xing present, the mask is -1 & ~1 & ~32 = -34, and the reflective path
      // runs with that value.
      if (mask0 == -64) {
        speakerSocial = new SpeakerSocial(facebook, instagram, linkedin, twitter, website, xing);
      } else {
        // Use the defaults constructor so that absent properties keep their default values.
        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // The parameter types are six Strings, the int mask and the marker class. If
          // SpeakerSocial declares no such constructor, getDeclaredConstructor throws, and that
          // exception goes through rethrow.
          Class[] parameterTypes = new Class[] { String.class, String.class, String.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER };
          Constructor constructor = SpeakerSocial.class.getDeclaredConstructor(parameterTypes);
          localConstructor = constructor;
          this.constructorRef = constructor;
        } 
        // The mask goes in as the int argument, and null fills the marker slot.
        Object[] args = new Object[] { facebook, instagram, linkedin, twitter, website, xing, Integer.valueOf(mask0), null };
        Object instance = localConstructor.newInstance(args);
        speakerSocial = (SpeakerSocial)instance;
      } 
      return speakerSocial;
    } catch (Throwable thrown) {
      // Checked exceptions such as the reader's IOException or reflection failures pass through
      // rethrow unwrapped, so fromJson declares none.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object v) throws IOException {
    SpeakerSocial value_ = (SpeakerSocial)v;
    // Only a null object is refused. Null field values go to the nullable adapter, and each key is
    // still written.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("facebook");
    this.nullableStringAdapter.toJson(writer, value_.facebook);
    writer.name("instagram");
    this.nullableStringAdapter.toJson(writer, value_.instagram);
    writer.name("linkedin");
    this.nullableStringAdapter.toJson(writer, value_.linkedin);
    writer.name("twitter");
    this.nullableStringAdapter.toJson(writer, value_.twitter);
    writer.name("website");
    this.nullableStringAdapter.toJson(writer, value_.website);
    writer.name("xing");
    this.nullableStringAdapter.toJson(writer, value_.xing);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(41);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("SpeakerSocial");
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
