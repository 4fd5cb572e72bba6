/*
 * Converts Livestream objects to and from JSON objects for Moshi. fromJson reads keys in any order
 * and hands each value to a String or OffsetDateTime adapter taken from Moshi at construction. It
 * records in a bit mask which defaulted parameters appeared. That mask decides between calling the
 * Livestream constructor directly and calling its default-filling constructor by reflection, whose
 * lookup is cached in constructorRef. toJson writes all eight properties back under the same keys.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.OffsetDateTime

class LivestreamJsonAdapter(moshi: Moshi) : JsonAdapter<Livestream>() {
  /**
   * selectName returns the index 0 to 7 of a matched key, which the when branches in fromJson rely
   * on, or -1 for an unknown key, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "urlPlain", "publishFrom", "publishUntil", "start", "end", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "id")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "publishFrom")

  /**
   * Its result is stored without a null check, so a JSON null for publishUntil is accepted.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "publishUntil")

  @Volatile
  private var constructorRef: Constructor<Livestream>? = null

  override fun toString(): String {
    return buildString(39) {
      append("GeneratedJsonAdapter(")
      append("Livestream")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Livestream {
    var id: String? = null
    var title: String? = null
    var url: String? = null
    var publishFrom: OffsetDateTime? = null
    var publishUntil: OffsetDateTime? = null
    var start: OffsetDateTime? = null
    var end: OffsetDateTime? = null
    var location: String? = null
    // Starts with every bit set; each defaulted property read clears its bit (id 1, title 2,
    // urlPlain 4, publishUntil 16, location 128), and a bit left set makes the constructor use
    // that default.
    var _mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed with its value and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null fails here instead of falling back to the empty-string default.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }

          _mask = _mask and (1.inv())
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }

          _mask = _mask and (2.inv())
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "urlPlain", reader)
          }

          _mask = _mask and (4.inv())
        }
        // publishFrom, start and end clear no bit because they have no defaults; their presence is
        // checked after the object ends.
        3 -> {
          publishFrom = offsetDateTimeAdapter.fromJson(reader)
          if (publishFrom == null) {
            throw Util.unexpectedNull("publishFrom",
                "publishFrom", reader)
          }
        }
        4 -> {
          // Bit 16 is cleared even for a null value, which is passed on as given.
          publishUntil = nullableOffsetDateTimeAdapter.fromJson(reader)
          _mask = _mask and (16.inv())
        }
        5 -> {
          start = offsetDateTimeAdapter.fromJson(reader)
          if (start == null) {
            throw Util.unexpectedNull("start", "start", reader)
          }
        }
        6 -> {
          end = offsetDateTimeAdapter.fromJson(reader)
          if (end == null) {
            throw Util.unexpectedNull("end", "end", reader)
          }
        }
        7 -> {
          location = stringAdapter.fromJson(reader)
          if (location == null) {
            throw Util.unexpectedNull("location", "location", reader)
          }

          _mask = _mask and (128.inv())
        }
      }
    }
    reader.endObject()
    // -152 is -1 with 1+2+4+16+128 = 151 cleared, so all five defaulted properties were present;
    // bits 8, 32 and 64 stay set for the parameters without defaults. A missing timestamp throws
    // in either branch.
    if (_mask == -152) {
      // All parameters with defaults are set, invoke the constructor directly
      return Livestream(
          id = id as String,
          title = title as String,
          url = url as String,
          publishFrom = publishFrom ?: throw Util.missingProperty("publishFrom",
              "publishFrom", reader),
          publishUntil = publishUntil,
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end ?: throw Util.missingProperty("end", "end", reader),
          location = location as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: Livestream::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask selects defaults for absent keys, and the trailing null fills the marker
      // parameter; for example, JSON without location leaves bit 128 set, so location becomes an
      // empty string.
      return localConstructor.newInstance(
          id,
          title,
          url,
          publishFrom ?: throw Util.missingProperty("publishFrom",
              "publishFrom", reader),
          publishUntil,
          start ?: throw Util.missingProperty("start", "start", reader),
          end ?: throw Util.missingProperty("end", "end", reader),
          location,
          _mask,
          null
      )
    }
  }

  /**
   * Writes every property, a null publishUntil included, in the key order that options lists.
   */
  override fun toJson(writer: JsonWriter, value: Livestream?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("urlPlain")
    stringAdapter.toJson(writer, value.url)
    writer.name("publishFrom")
    offsetDateTimeAdapter.toJson(writer, value.publishFrom)
    writer.name("publishUntil")
    nullableOffsetDateTimeAdapter.toJson(writer, value.publishUntil)
    writer.name("start")
    offsetDateTimeAdapter.toJson(writer, value.start)
    writer.name("end")
    offsetDateTimeAdapter.toJson(writer, value.end)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
