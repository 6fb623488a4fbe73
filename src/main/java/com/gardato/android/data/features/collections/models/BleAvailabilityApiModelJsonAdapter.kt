/*
 * Reads and writes BleAvailabilityApiModel as a JSON object with one boolean key, "enabled".
 * fromJson walks the object, skips unknown keys, and throws if the value is JSON null or the key
 * never appears. toJson rejects a null model and writes the one field.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class BleAvailabilityApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BleAvailabilityApiModel>() {
  /**
   * selectName returns the index in this list, so 0 means "enabled" and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  override fun fromJson(reader: JsonReader): BleAvailabilityApiModel {
    var enabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A repeated key simply overwrites the earlier value. A missing key is only detected here,
    // after the whole object has been read.
    return BleAvailabilityApiModel(
      enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: BleAvailabilityApiModel?) {
    // A null model is refused rather than written as JSON null; nullable use needs the nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)

    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BleAvailabilityApiModel").append(')') }
}
