/*
 * Reads and writes Lock1ApiModel as a JSON object whose "id" key holds lockId and whose "qr" key
 * holds qr. fromJson collects values in locals while scanning keys, then checks for a missing id
 * and builds the model. toJson writes both keys in a fixed order. Field adapters are looked up
 * from Moshi once, at construction.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Lock1ApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Lock1ApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "qr")

  private val lockIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lockId")

  private val qrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "qr")

  override fun fromJson(reader: JsonReader): Lock1ApiModel {
    var lockId: String? = null
    var qr: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for "id" fails here. If a key repeats, the last value wins.
            lockId = lockIdAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lockId", "id", reader)
        }
        1 -> {
            // qr accepts null, and an absent "qr" also leaves it null.
            qr = qrAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Lock1ApiModel(
        lockId = lockId ?: throw Util.missingProperty("lockId", "id", reader),
        qr = qr
    )
  }

  override fun toJson(writer: JsonWriter, value: Lock1ApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    lockIdAdapter.toJson(writer, value.lockId)
    writer.name("qr")
    qrAdapter.toJson(writer, value.qr)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 + 13 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Lock1ApiModel").append(')')
    }
}
