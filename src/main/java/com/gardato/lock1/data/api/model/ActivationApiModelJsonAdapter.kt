/*
 * Maps ActivationApiModel to and from JSON, translating the snake_case keys to the Kotlin
 * properties locationId and boxId. Both values go through one shared string adapter. Reading
 * accepts keys in any order and ignores unknown ones. A null value fails at once, and a missing
 * key fails after the object closes.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location_id", "box_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationId")

  override fun fromJson(reader: JsonReader): ActivationApiModel {
    var locationId: String? = null
    var boxId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, for example locationId and
        // location_id.
        0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "location_id", reader)
        1 -> boxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxId",
            "box_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, only locationId is reported, because its check runs first.
    return ActivationApiModel(
        locationId = locationId ?: throw Util.missingProperty("locationId", "location_id",
            reader),
        boxId = boxId ?: throw Util.missingProperty("boxId", "box_id", reader)
    )
  }

  /**
   * Keys are written in the order location_id, box_id, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value: ActivationApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location_id")
    stringAdapter.toJson(writer, value.locationId)
    writer.name("box_id")
    stringAdapter.toJson(writer, value.boxId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActivationApiModel)"
}
