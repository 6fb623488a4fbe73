/*
 * Reads and writes Lock1InfoApiModel as a JSON object with the required keys "pcb", "ble" and
 * "qr". The nested objects go to the Lock1PcbApiModel and Lock1BleApiModel adapters that Moshi
 * returns, so their own required-field checks apply inside. fromJson gathers the three values
 * while scanning and builds the model only once all are present. toJson writes them in the order
 * pcb, ble, qr.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Lock1InfoApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Lock1InfoApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pcb", "ble", "qr")

  private val pcbAdapter: JsonAdapter<Lock1PcbApiModel> = moshi.adapter(Lock1PcbApiModel::class.java,
      emptySet(), "pcb")

  private val bleAdapter: JsonAdapter<Lock1BleApiModel> = moshi.adapter(Lock1BleApiModel::class.java,
      emptySet(), "ble")

  private val qrAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qr")

  override fun fromJson(reader: JsonReader): Lock1InfoApiModel {
    var pcb: Lock1PcbApiModel? = null
    var ble: Lock1BleApiModel? = null
    var qr: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null value for any key throws unexpectedNull at once, naming both the Kotlin
            // property and the JSON key.
            pcb = pcbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcb", "pcb", reader)
        }
        1 -> {
            ble = bleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ble", "ble", reader)
        }
        2 -> {
            qr = qrAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qr", "qr", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in property order, so an object lacking both "ble" and "qr" reports "ble" first.
    return Lock1InfoApiModel(
        pcb = pcb ?: throw Util.missingProperty("pcb", "pcb", reader),
        ble = ble ?: throw Util.missingProperty("ble", "ble", reader),
        qr = qr ?: throw Util.missingProperty("qr", "qr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Lock1InfoApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pcb")
    pcbAdapter.toJson(writer, value.pcb)
    writer.name("ble")
    bleAdapter.toJson(writer, value.ble)
    writer.name("qr")
    qrAdapter.toJson(writer, value.qr)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Lock1InfoApiModel").append(')')
    }
}
