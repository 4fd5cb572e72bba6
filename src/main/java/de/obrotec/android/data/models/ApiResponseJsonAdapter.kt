/*
 * Reads and writes ApiResponse as JSON through Moshi, sending both string fields to one String
 * adapter and the payload to an adapter for the single type argument given at construction.
 * fromJson matches each name by its index in options, so the order of names there must match the
 * when branches. toJson always writes all three names in a fixed order.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ApiResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<ApiResponse<T>>() {
  /**
   * Placed before the property initializers so the size check runs before types[0] is read below.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("base_url", "last_modified",
      "response")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "base_url")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
      "response")

  public override fun fromJson(reader: JsonReader): ApiResponse<T> {
    var base_url: String? = null
    var last_modified: String? = null
    var response: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0, 1 or 2 for the names in options and -1 for any other name; a
      // repeated name is read again and its last value wins.
      when (reader.selectName(options)) {
        0 -> base_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base_url",
            "base_url", reader)
        1 -> last_modified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_modified",
            "last_modified", reader)
        2 -> response = tNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("response", "response", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent base_url or last_modified falls back to an empty string, while an absent response
    // throws; an explicit JSON null for any of the three has already thrown above.
    return ApiResponse<T>(
        base_url = base_url ?: String(),
        last_modified = last_modified ?: String(),
        response = response ?: throw Util.missingProperty("response", "response", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base_url")
    stringAdapter.toJson(writer, value_.base_url)
    writer.name("last_modified")
    stringAdapter.toJson(writer, value_.last_modified)
    writer.name("response")
    tNullableAnyAdapter.toJson(writer, value_.response)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter")
    append('(')
    append("ApiResponse")
    append(')')
  }
}
