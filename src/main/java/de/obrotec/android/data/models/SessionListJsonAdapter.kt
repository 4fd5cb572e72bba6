/*
 * Converts SessionList to and from JSON with Moshi, mapping the Kotlin property sessions to the
 * JSON key results. fromJson records in a two-bit mask which keys it saw. It then calls either the
 * primary constructor or a cached synthetic constructor that supplies defaults. toJson always
 * writes both keys.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionList>() {
  @Volatile
  private var constructorRef: Constructor<SessionList>? = null

  /**
   * The index that selectName returns, 0 or 1, picks the case in fromJson and the bit it clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  /**
   * Elements are decoded by whatever adapter Moshi resolves for Session.
   */
  private val listOfSessionAdapter: JsonAdapter<List<Session>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Session::class.java), emptySet(),
      "sessions")


  override fun fromJson(reader: JsonReader): SessionList {
    var count: Int = 0
    var sessions: List<Session>? = null
    // A bit stays set while its property is missing, so the constructor default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          sessions = listOfSessionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sessions", "results", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is 0xFFFFFFFC, or -4, meaning both keys were present.
    if (mask0 == -4) {
      // Every property was present, so the primary constructor can be called directly
      return SessionList(
          count = count,
          sessions = sessions as List<Session>
      )
    } else {
      // Some properties were missing: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<SessionList> = this.constructorRef
          ?: SessionList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: for the object {"count": 3} only bit 0 is cleared, so mask0 is -2, and the
      // synthetic constructor keeps count 3 but substitutes an empty list for sessions.
      return localConstructor.newInstance(
          count,
          sessions,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SessionList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    // Written under results, matching the name fromJson reads, not the property name.
    writer.name("results")
    listOfSessionAdapter.toJson(writer, value_.sessions)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SessionList").append(')')
  }
}
