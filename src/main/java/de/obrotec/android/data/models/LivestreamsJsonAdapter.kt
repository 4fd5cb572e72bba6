/*
 * Converts Livestreams to and from a JSON object with the keys count and results. The integer goes
 * through an Int adapter and the list goes through a Livestream list adapter, both taken from
 * Moshi. fromJson records in a bit mask which of the two defaulted properties appeared. It then
 * either calls the constructor directly or calls the default-filling constructor reflectively,
 * caching that constructor in constructorRef.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivestreamsJsonAdapter(moshi: Moshi) : JsonAdapter<Livestreams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(), "count")

  /**
   * Requested as a MutableList of Livestream, so each element is read by the adapter Moshi holds
   * for Livestream.
   */
  private val listOfLivestreamAdapter: JsonAdapter<List<Livestream>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Livestream::class.java), emptySet(),
          "streams")

  @Volatile
  private var constructorRef: Constructor<Livestreams>? = null

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(")
      append("Livestreams")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Livestreams {
    // This initial 0 does not decide the default; a missing count leaves mask bit 1 set, and the
    // constructor supplies its own default.
    var count: Int? = 0
    var streams: List<Livestream>? = null
    var _mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }

          // A JSON null for count throws above instead of reaching this line, so the bit is
          // cleared only for a real number.
          _mask = _mask and (1.inv())
        }
        1 -> {
          streams = listOfLivestreamAdapter.fromJson(reader)
          if (streams == null) {
            throw Util.unexpectedNull("streams", "results",
                reader)
          }

          _mask = _mask and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 1 and 2 cleared, so both count and results were present.
    if (_mask == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Livestreams(
          count = count!!,
          streams = streams as List<Livestream>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: Livestreams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, JSON holding only count gives mask -2, so streams becomes an empty list.
      return localConstructor.newInstance(
          count,
          streams,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Livestreams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("results")
    listOfLivestreamAdapter.toJson(writer, value.streams)
    writer.endObject()
  }
}
