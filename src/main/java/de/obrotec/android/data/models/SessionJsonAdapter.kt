/*
 * Converts Session objects to and from JSON objects with Moshi. The constructor resolves one
 * delegate adapter per property type, plus one for faved whose qualifiers are read by reflection
 * from its own field. fromJson matches each key against a fixed option table and records in a bit
 * mask which properties it saw. It then calls either the primary constructor or, when keys were
 * missing, a cached synthetic constructor that fills in the Kotlin defaults. toJson writes all
 * fifteen keys in a fixed order.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.obrotec.android.utils.moshi.StringToInt
import java.lang.reflect.Constructor
import java.util.Collections
import org.threeten.bp.OffsetDateTime

/**
 * All delegate adapters are resolved once, during construction, so the given Moshi must supply
 * every listed type, including OffsetDateTime and the qualified Int, or construction fails.
 */
class SessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Session>() {
  /**
   * Caches the synthetic default-argument constructor after the first incomplete object; volatile
   * so a stored reference is visible to other threads using this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<Session>? = null

  /**
   * Each name's index here is the case number fromJson switches on and the bit it clears, so
   * reordering or inserting names must be mirrored in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories",
      "description", "duration", "end", "faved", "id", "location", "start", "title", "type", "url",
      "moderator", "attendees", "message", "media")

  /**
   * Element type Any leaves each category to Moshi's standard object handling, so items come back
   * as maps, lists, strings, numbers or booleans.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "categories")

  /**
   * Shared by description, location, title, type and url; the last argument only names the
   * property if no adapter can be found.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "duration")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "end")

  // The qualifiers are read from this field's own annotations
  @field:StringToInt
  private val intAtStringToIntAdapter: JsonAdapter<Int> = run {
    // Keeps only annotations whose own type carries JsonQualifier; if StringToInt were not marked
    // that way, the set would be empty and faved would get the plain Int adapter.
    val qualifiers: Set<Annotation> = try {
      val declaredField = SessionJsonAdapter::class.java.getDeclaredField("intAtStringToIntAdapter")
      declaredField.isAccessible = true
      val declaredAnnotations = declaredField.declaredAnnotations
      val annotations = LinkedHashSet<Annotation>(declaredAnnotations.size)
      for (annotation in declaredAnnotations) {
        if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
          annotations.add(annotation)
        }
      }
      Collections.unmodifiableSet(annotations)
    } catch (e: NoSuchFieldException) {
      // The field is declared in this class, so this is reached only if the field name and this
      // string drift apart.
      throw IllegalArgumentException("Could not access field " + "intAtStringToIntAdapter" +
          " on class " + SessionJsonAdapter::class.java.canonicalName, e)
    }
    // Lookup is by type plus qualifier set, so Moshi returns the adapter registered for the
    // qualified Int rather than the plain one used for duration.
    moshi.adapter(Int::class.javaPrimitiveType, qualifiers, "faved")
  }

  /**
   * Non-null String for id, unlike the nullable text fields, so an explicit null id is rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Reused for both moderator and attendees.
   */
  private val listOfSpeakerAdapter: JsonAdapter<List<Speaker>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Speaker::class.java), emptySet(),
      "moderator")

  private val listOfSessionNotificationAdapter: JsonAdapter<List<SessionNotification>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionNotification::class.java),
      emptySet(), "message")

  private val listOfSessionMediaAdapter: JsonAdapter<List<SessionMedia>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionMedia::class.java),
      emptySet(), "media")


  /**
   * Reads one JSON object; unknown keys are skipped, and a key that appears twice keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): Session {
    var categories: List<Any>? = null
    var description: String? = null
    var duration: Int = 0
    var end: OffsetDateTime? = null
    var faved: Int = 0
    var id: String? = null
    var location: String? = null
    var start: OffsetDateTime? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    var moderator: List<Speaker>? = null
    var attendees: List<Speaker>? = null
    var message: List<SessionNotification>? = null
    var media: List<SessionMedia>? = null
    // A bit stays set while its property is missing, so the constructor default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        0 -> {
          // A present but null value for a non-null property throws a JsonDataException naming the
          // property and JSON key instead of falling back to the default.
          categories = listOfAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categories", "categories", reader)
          // The bit is cleared only after a non-null value is stored, so in the all-present branch
          // every cast of a non-null property holds.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // For nullable properties an explicit null is stored and clears the bit, so it replaces
          // the constructor default; only an absent key keeps the default.
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          duration = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("duration", "duration", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // How the timestamp text is parsed depends entirely on the OffsetDateTime adapter Moshi
          // was configured with.
          end = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // The qualified adapter decides how the JSON value, which need not be a JSON number,
          // becomes an Int.
          faved = intAtStringToIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("faved", "faved", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          start = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          moderator = listOfSpeakerAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("moderator", "moderator", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          attendees = listOfSpeakerAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attendees", "attendees", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          message = listOfSessionNotificationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          media = listOfSessionMediaAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("media", "media", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        -1 -> {
          // Unlisted keys are consumed together with their whole value, so nested objects or
          // arrays do not derail the loop.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 starts at -1, with all 32 bits set, and each of the fifteen properties clears one of
    // bits 0 to 14; when all are present only bits 15 to 31 remain, which is 0xFFFF8000, or
    // -32768.
    if (mask0 == -32768) {
      // Every property was present, so the primary constructor can be called directly
      return Session(
          categories = categories as List<Any>,
          description = description,
          duration = duration,
          end = end,
          faved = faved,
          id = id as String,
          location = location,
          start = start,
          title = title,
          type = type,
          url = url,
          moderator = moderator as List<Speaker>,
          attendees = attendees as List<Speaker>,
          message = message as List<SessionNotification>,
          media = media as List<SessionMedia>
      )
    } else {
      // Some properties were missing: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<Session> = this.constructorRef
          ?: Session::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, OffsetDateTime::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, OffsetDateTime::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, List::class.java,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The reflective lookup above runs only until constructorRef is set. mask0 is passed as the
      // synthetic constructor's bit field, where a set bit selects that parameter's default.
      // Example: if only id and title arrive, bits 0x20 and 0x100 are cleared and mask0 is -289.
      // The other thirteen properties then take their defaults, and the null or zero placeholders
      // passed for them are ignored.
      return localConstructor.newInstance(
          categories,
          description,
          duration,
          end,
          faved,
          id,
          location,
          start,
          title,
          type,
          url,
          moderator,
          attendees,
          message,
          media,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null Session throws unless the adapter is wrapped with nullSafe(); null property values are
   * written or dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfAnyAdapter.toJson(writer, value_.categories)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("end")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.end)
    writer.name("faved")
    // faved goes back out through the qualified adapter, so its JSON form is whatever that adapter
    // writes, not necessarily a plain number.
    intAtStringToIntAdapter.toJson(writer, value_.faved)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("start")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.start)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("moderator")
    listOfSpeakerAdapter.toJson(writer, value_.moderator)
    writer.name("attendees")
    listOfSpeakerAdapter.toJson(writer, value_.attendees)
    writer.name("message")
    listOfSessionNotificationAdapter.toJson(writer, value_.message)
    writer.name("media")
    listOfSessionMediaAdapter.toJson(writer, value_.media)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("Session").append(')')
  }
}
