/*
 * Reads and writes Lock1BleApiModel as a JSON object with the required string keys "ble_mac" and
 * "ble_ssid". fromJson keeps each value in a local until the object ends, so keys may arrive in
 * any order, then fails if either is absent. One String adapter serves both fields in both
 * directions.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Lock1BleApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Lock1BleApiModel>() {
  /**
   * Index order must match the when branches: 0 is ble_mac, 1 is ble_ssid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ble_mac", "ble_ssid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bleMac")

  override fun fromJson(reader: JsonReader): Lock1BleApiModel {
    var bleMac: String? = null
    var bleSsid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            bleMac = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bleMac",
                "ble_mac", reader)
        }
        1 -> {
            bleSsid = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("bleSsid", "ble_ssid", reader)
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so both the name and its value are skipped
          // to move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Lock1BleApiModel(
        bleMac = bleMac ?: throw Util.missingProperty("bleMac", "ble_mac", reader),
        bleSsid = bleSsid ?: throw Util.missingProperty("bleSsid", "ble_ssid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Lock1BleApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ble_mac")
    stringAdapter.toJson(writer, value.bleMac)
    writer.name("ble_ssid")
    stringAdapter.toJson(writer, value.bleSsid)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Lock1BleApiModel").append(')')
    }
}
