/*
 * Reads and writes PartnerList as a JSON object with keys displaySmaller, partner and title, using
 * Moshi adapters for Boolean, List<Partner> and nullable String. fromJson records in a bitmask
 * which keys appeared. With all three it calls the plain constructor; otherwise the cached
 * reflective default-argument constructor gives absent properties their declared defaults. toJson
 * writes all three keys every time, title included even when null.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerListJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerList>() {

    override fun toString() = "GeneratedJsonAdapter(PartnerList)"

    private val options = JsonReader.Options.of(
        "displaySmaller", "partner", "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "displaySmaller")
    private val listOfPartnerAdapter: JsonAdapter<List<Partner>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Partner::class.java), emptySet(),
        "partner")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<PartnerList>? = null

    override fun fromJson(reader: JsonReader): PartnerList {
        // Bits 0, 1 and 2 stand for displaySmaller, partner and title; each is cleared when its
        // key is read.
        var mask0 = -1
        var displaySmaller: Boolean? = false
        var partner: List<Partner>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for displaySmaller or partner throws, while title accepts null.
                    displaySmaller = booleanAdapter.fromJson(reader)
                            ?: throw Util.missingProperty("displaySmaller", "displaySmaller", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    partner = listOfPartnerAdapter.fromJson(reader)
                            ?: throw Util.missingProperty("partner", "partner", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // An explicit null still clears bit 2, so title ends up null rather than its
                    // default.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared; missing only "partner" leaves mask0 at -6, so the
        // reflective path fills partner from its default.
        return if (mask0 == (-8)) {
            PartnerList(
                    displaySmaller = displaySmaller!!,
                    partner = partner as List<Partner>,
                    title = title
            )
        } else {
            // Looked up on first use and stored in constructorRef; the last two parameter types
            // are the mask and the marker.
            val localConstructor: Constructor<PartnerList> =
                    this.constructorRef ?: PartnerList::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter.
            localConstructor.newInstance(
                    displaySmaller,
                    partner,
                    title,
                    mask0,

                    null)

        }
    }

    /**
     * Null values are rejected; callers that need null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PartnerList?): Unit = (value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run { writer.beginObject()
        writer.name("displaySmaller")
        booleanAdapter.toJson(writer, displaySmaller)

        writer.name("partner")
        listOfPartnerAdapter.toJson(writer, partner)

        writer.name("title")
        nullableStringAdapter.toJson(writer, title)

        writer.endObject()
    }
}
