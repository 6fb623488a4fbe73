/*
 * Reads and writes BindLockApiModel as an object with the single key qr. Reading skips any other
 * keys. It throws at once on a null qr, and throws after the object closes if qr never appeared.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindLockApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindLockApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qr")

  override fun fromJson(reader: JsonReader): BindLockApiModel {
    var qr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 exists, since the options table lists just qr.
        0 -> qr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qr", "qr",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing qr is detected here, because absence is only known after the loop ends.
    return BindLockApiModel(
        qr = qr ?: throw Util.missingProperty("qr", "qr", reader)
    )
  }

  /**
   * Writing a null model throws instead of emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value: BindLockApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qr")
    stringAdapter.toJson(writer, value.qr)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BindLockApiModel)"
}
