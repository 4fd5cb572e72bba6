/*
 * Converts BeaconList to and from JSON with Moshi, using a List of Beacon adapter for beacons and
 * a String adapter for uuid. fromJson collects each known field by its index in options and skips
 * unknown names together with their values. It then fills missing fields with empty defaults.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BeaconListJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("beacons", "uuid")

  /**
   * Built from a parameterized List type with Beacon as element type, so the resolved adapter also
   * converts each element.
   */
  private val listOfBeaconAdapter: JsonAdapter<List<Beacon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Beacon::class.java),
          emptySet(), "beacons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  public override fun fromJson(reader: JsonReader): BeaconList {
    var beacons: List<Beacon>? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> beacons = listOfBeaconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beacons",
            "beacons", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field becomes an empty list or empty string, whereas an explicit JSON null was
    // already rejected by unexpectedNull.
    return BeaconList(
        beacons = beacons ?: emptyList(),
        uuid = uuid ?: ""
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BeaconList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("beacons")
    listOfBeaconAdapter.toJson(writer, value_.beacons)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  /**
   * 35 is only the initial capacity of the builder; the text may be longer or shorter.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter")
    append('(')
    append("BeaconList")
    append(')')
  }
}
