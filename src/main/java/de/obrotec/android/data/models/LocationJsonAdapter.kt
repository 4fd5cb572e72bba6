/*
 * Converts Location objects to and from JSON objects with the keys id, title and sessions. Strings
 * go through a shared String adapter and the list goes through a Session list adapter, both taken
 * from Moshi. fromJson clears one mask bit per key it reads. It then calls the constructor
 * directly when all three keys appeared, and otherwise calls the default-filling constructor
 * reflectively, cached in constructorRef.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * The index order 0 to 2 must match the when branches in fromJson; an unknown key yields -1 and
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "sessions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "id")

  private val listOfSessionAdapter: JsonAdapter<List<Session>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Session::class.java), emptySet(),
          "sessions")

  @Volatile
  private var constructorRef: Constructor<Location>? = null

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(")
      append("Location")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Location {
    var id: String? = null
    var title: String? = null
    var sessions: List<Session>? = null
    // Bits 1, 2 and 4 track id, title and sessions; a JSON null for any of them throws rather than
    // taking the default.
    var _mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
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
          sessions = listOfSessionAdapter.fromJson(reader)
          if (sessions == null) {
            throw Util.unexpectedNull("sessions", "sessions",
                reader)
          }

          _mask = _mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 is -1 with 1+2+4 = 7 cleared, so all three keys were present.
    if (_mask == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Location(
          id = id as String,
          title = title as String,
          sessions = sessions as List<Session>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: Location::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Absent keys keep their bits set, so the constructor fills their defaults; for example,
      // only title present gives mask -3, so id becomes an empty string and sessions an empty
      // list.
      return localConstructor.newInstance(
          id,
          title,
          sessions,
          _mask,
          null
      )
    }
  }

  /**
   * Writes all three keys, so output read back by fromJson takes the direct constructor path with
   * mask -8.
   */
  override fun toJson(writer: JsonWriter, value: Location?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sessions")
    listOfSessionAdapter.toJson(writer, value.sessions)
    writer.endObject()
  }
}
