/*
 * Reads and writes RetryCollectionApiModel as a one-field JSON object, mapping openCode to
 * "password" through one String adapter. fromJson skips unknown names. It fails on an explicit
 * null as soon as it reads one, and on a missing "password" once the object closes. toJson needs a
 * non-null value.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RetryCollectionApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RetryCollectionApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "openCode")

  override fun fromJson(reader: JsonReader): RetryCollectionApiModel {
    var openCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "password" appears twice, the later value overwrites the earlier one.
          openCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openCode", "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} skips other, leaves openCode null and throws missingProperty here.
    return RetryCollectionApiModel(
      openCode = openCode ?: throw Util.missingProperty("openCode", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RetryCollectionApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.openCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RetryCollectionApiModel)"
}
