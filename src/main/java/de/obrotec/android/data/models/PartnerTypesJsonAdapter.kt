/*
 * Converts PartnerTypes to and from a JSON object with keys count and results, reading the list
 * through Moshi's List<PartnerList> adapter. Unknown keys are skipped, and each key read clears a
 * mask bit. The plain constructor runs only when both keys were read. Otherwise the cached
 * reflective constructor fills absent properties from their declared defaults.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerTypesJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerTypes>() {

    override fun toString() = "GeneratedJsonAdapter(PartnerTypes)"

    private val options = JsonReader.Options.of("count", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "count")
    private val listOfPartnerListAdapter: JsonAdapter<List<PartnerList>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PartnerList::class.java), emptySet(),
        "results")

    @Volatile
    private var constructorRef: Constructor<PartnerTypes>? = null

    override fun fromJson(reader: JsonReader): PartnerTypes {
        // Bit 0 is count and bit 1 is results; -1 means neither has been read yet.
        var mask0 = -1
        var count: Int? = 0
        var results: List<PartnerList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key throws a missing-property error rather than using
                    // the default.
                    count = intAdapter.fromJson(reader) ?: throw Util.missingProperty("count", "count", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    results = listOfPartnerListAdapter.fromJson(reader)
                            ?: throw Util.missingProperty("results", "results", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // Both keys read gives -1 with bits 0 and 1 cleared, which is -4; a body with only count
        // gives -2, so results comes from its default.
        return if (mask0 == (-4)) {
            PartnerTypes(
                    count = count!!,
                    results = results as List<PartnerList>
            )
        } else {
            // Cached after the first lookup; the volatile write lets other threads reuse it.
            val localConstructor: Constructor<PartnerTypes> =
                    this.constructorRef ?: PartnerTypes::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    count,
                    results,
                    mask0,

                    null)

        }
    }

    /**
     * Writes count then results in fixed order; a null value throws unless nullSafe() wraps the
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: PartnerTypes?): Unit = (value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run { writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, count)

        writer.name("results")
        listOfPartnerListAdapter.toJson(writer, results)

        writer.endObject()
    }
}
