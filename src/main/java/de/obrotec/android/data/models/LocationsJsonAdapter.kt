/*
 * Turns a JSON object with keys "count", "sessionsNoLocation" and "results" into a Locations value
 * and writes one back, delegating each value to Moshi adapters for Int, List<Session> and
 * List<Location>. fromJson accepts the keys in any order and skips unknown ones. It clears one
 * mask bit per key read, then uses the plain constructor when all three were read. Otherwise it
 * uses the default-argument constructor, which is found by reflection once and cached in a
 * volatile field.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationsJsonAdapter(moshi: Moshi) : JsonAdapter<Locations>() {

    override fun toString() = "GeneratedJsonAdapter(Locations)"

    /**
     * Index order here is the branch number in fromJson (0 count, 1 sessionsNoLocation, 2
     * results); selectName gives -1 for any other name.
     */
    private val options = JsonReader.Options.of("count", "sessionsNoLocation", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "count"
    )
    private val listOfSessionAdapter: JsonAdapter<List<Session>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Session::class.java), emptySet(), "breaks"
    )
    private val listOfLocationAdapter: JsonAdapter<List<Location>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Location::class.java), emptySet(), "locations"
    )

    @Volatile
    private var constructorRef: Constructor<Locations>? = null

    override fun fromJson(reader: JsonReader): Locations {
        var count: Int? = 0
        reader.beginObject()
        // Starts with all bits set; bits 0, 1 and 2 are cleared when count, sessionsNoLocation and
        // results are read, so a bit still set marks an absent key.
        var mask0 = -1
        var breaks: List<Session>? = null
        var locations: List<Location>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default.
                    count = intAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "count",
                        "count",
                        reader
                    )

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    breaks = listOfSessionAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "breaks", "sessionsNoLocation", reader
                    )

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    locations = listOfLocationAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "locations", "results", reader
                    )

                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // With all three keys read, -1 with bits 0 to 2 cleared is 0xfffffff8 (-8); if only
        // "results" was missing, mask0 is -4 and the else branch runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            Locations(
                count!!,
                breaks as List<Session>,
                locations as List<Location>
            )
        } else {
            // A race between threads only repeats the same lookup; the trailing Int parameter is
            // the mask and the marker type selects this overload.
            val localConstructor: Constructor<Locations> = this.constructorRef ?: Locations::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each set mask bit makes the constructor ignore the passed value (0 or null) and use
            // that property's declared default; the final null fills the marker slot.
            localConstructor.newInstance(
                count,
                breaks,
                locations,
                mask0,
                null
            )
        }
    }

    /**
     * Property names map back to JSON names: breaks to "sessionsNoLocation", locations to
     * "results".
     */
    override fun toJson(writer: JsonWriter, value: Locations?): Unit = (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run {
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, count)
        writer.name("sessionsNoLocation")
        listOfSessionAdapter.toJson(writer, breaks)
        writer.name("results")
        listOfLocationAdapter.toJson(writer, locations)

        writer.endObject()
    }


}
