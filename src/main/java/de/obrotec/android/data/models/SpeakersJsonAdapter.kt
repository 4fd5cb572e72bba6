/*
 * Reads and writes Speakers as a JSON object with the keys "count" and "results", reading
 * "results" into the speakers property. fromJson records which keys it saw in a bit mask. It calls
 * the primary constructor when both keys appeared, and otherwise a reflective constructor that
 * takes the mask, which it caches for later calls. toJson always writes both keys.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpeakersJsonAdapter(moshi: Moshi) : JsonAdapter<Speakers>() {
    /**
     * The order of names sets the indexes selectName returns: 0 for count and 1 for results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    private val listOfSpeakerAdapter: JsonAdapter<List<Speaker>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Speaker::class.java), emptySet(),
                "speakers")

    /**
     * Cached after the first lookup and volatile, so a constructor found on one thread is seen on
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<Speakers>? = null

    override fun fromJson(reader: JsonReader): Speakers {
        var count: Int? = 0
        var speakers: List<Speaker>? = null
        // One cleared bit per property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options give -1, and both the name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    speakers = listOfSpeakerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speakers",
                            "results", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this holds only when both keys were read; if only
        // results appeared, the mask is -3.
        if (mask0 == -4) {
            return Speakers(
                    count = count as Int,
                    speakers = speakers as List<Speaker>
            )
        }
        // Some properties are missing, so the constructor with default values is used
        val localConstructor: Constructor<Speakers> = this.constructorRef
                ?: Speakers::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(count, speakers, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Speakers?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("results")
        listOfSpeakerAdapter.toJson(writer, value.speakers)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Speakers").append(')')
    }
}
