/*
 * Converts Speaker objects to and from JSON through Moshi, handing each field's value to an
 * adapter obtained at construction. Reading stores each known key's value in a local and clears
 * that field's bit in a presence mask. The mask then chooses between the plain constructor and a
 * cached reflective one that fills in defaults for absent keys. Writing emits all twelve keys in a
 * fixed order.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved once, when the adapter is constructed, so the Moshi instance
 * must be able to supply adapters for Image, SpeakerSocial and Session.
 */
class SpeakerJsonAdapter(moshi: Moshi) : JsonAdapter<Speaker>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * those positions. Reordering these names without renumbering the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
        "full_name", "id", "img", "salutation", "social", "title", "vita", "company", "function",
        "sessions")

    /**
     * Shared by the eight nullable String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")

    /**
     * Used only for id, whose property is non-null; fromJson still checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java, emptySet(), "img")

    private val nullableSpeakerSocialAdapter: JsonAdapter<SpeakerSocial?> = moshi.adapter<SpeakerSocial?>(SpeakerSocial::class.java, emptySet(), "social")

    /**
     * Built from a parameterized List<Session> type, so Moshi supplies a collection adapter that
     * decodes each element as a Session.
     */
    private val nullableListOfSessionAdapter: JsonAdapter<List<Session>?> = moshi.adapter<List<Session>?>(Types.newParameterizedType(List::class.java, Session::class.java), emptySet(), "sessions")

    @Volatile
    private var constructorRef: Constructor<Speaker>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Speaker").append(')')
    }

    /**
     * Every local starts as null whatever the property default is, because presence is tracked by
     * mask0 rather than by the value.
     */
    override fun fromJson(reader: JsonReader): Speaker {
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        var id: String? = null
        var img: Image? = null
        var salutation: String? = null
        var social: SpeakerSocial? = null
        var title: String? = null
        var vita: String? = null
        var company: String? = null
        var function: String? = null
        var sessions: List<Session>? = null
        // -1 has all 32 bits set. Bit n stands for the nth key in options and is cleared when that
        // key is read. For example, JSON containing only id and full_name clears bits 3 and 2,
        // which leaves 0xfffffff3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so firstName ends up null rather
                    // than the empty-string default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for id is rejected here. A missing id key instead leaves bit 3
                    // set, so the empty-string default applies.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    img = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    salutation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    social = nullableSpeakerSocialAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    vita = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    function = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    sessions = nullableListOfSessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when all twelve low bits were cleared, meaning every key
        // appeared. No defaults are then needed, and the id cast cannot fail because the id branch
        // rejects null.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Speaker(
                firstName = firstName,
                lastName = lastName,
                fullName = fullName,
                id = id as String,
                img = img,
                salutation = salutation,
                social = social,
                title = title,
                vita = vita,
                company = company,
                function = function,
                sessions = sessions
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Speaker> = this.constructorRef ?:
            Speaker::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Image::class.java, String::class.java,
                SpeakerSocial::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it

            }
            // Kotlin's synthetic constructor takes the twelve values, the int mask and a marker
            // argument. For each set bit, it ignores the value passed and uses the declared
            // default. With mask 0xfffffff3, only fullName and id come from the JSON.
            return localConstructor.newInstance(
                firstName,
                lastName,
                fullName,
                id,
                img,
                salutation,
                social,
                title,
                vita,
                company,
                function,
                sessions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Speaker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("img")
        nullableImageAdapter.toJson(writer, value_.img)
        writer.name("salutation")
        nullableStringAdapter.toJson(writer, value_.salutation)
        writer.name("social")
        nullableSpeakerSocialAdapter.toJson(writer, value_.social)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("vita")
        nullableStringAdapter.toJson(writer, value_.vita)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("function")
        nullableStringAdapter.toJson(writer, value_.function)
        writer.name("sessions")
        nullableListOfSessionAdapter.toJson(writer, value_.sessions)
        writer.endObject()
    }
}
