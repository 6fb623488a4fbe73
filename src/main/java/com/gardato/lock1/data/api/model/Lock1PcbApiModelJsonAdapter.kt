/*
 * Reads and writes Lock1PcbApiModel as a JSON object with five required keys: four strings and the
 * integer "firmware_version". fromJson scans keys in any order and stores each value in a nullable
 * local. After endObject it throws for the first absent key in property order, and unknown keys
 * are skipped. toJson writes all five keys in a fixed order. A single String adapter is reused for
 * every string field, and a separate Int adapter handles the version.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Lock1PcbApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Lock1PcbApiModel>() {
  /**
   * Positions here are the indices selectName returns: 0 datamatrix, 1 flash_uuid, 2
   * firmware_version, 3 public_key, 4 backend_key_id. Reordering this list without the when
   * branches would misassign fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("datamatrix", "flash_uuid",
      "firmware_version", "public_key", "backend_key_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataMatrix")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "firmwareVersion")

  override fun fromJson(reader: JsonReader): Lock1PcbApiModel {
    var dataMatrix: String? = null
    var flashUuid: String? = null
    // The boxed Int? lets an unset version be told apart from any value read, including 0.
    var firmwareVersion: Int? = null
    var publicKey: String? = null
    var backendKeyId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            dataMatrix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataMatrix", "datamatrix", reader)
        }
        1 -> {
            flashUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flashUuid", "flash_uuid", reader)
        }
        2 -> {
            firmwareVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firmwareVersion", "firmware_version", reader)
        }
        3 -> {
            publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey", "public_key", reader)
        }
        4 -> {
            backendKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backendKeyId", "backend_key_id", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only "datamatrix" and "flash_uuid" fails on firmwareVersion,
    // the first missing property.
    return Lock1PcbApiModel(
        dataMatrix = dataMatrix ?: throw Util.missingProperty("dataMatrix", "datamatrix", reader),
        flashUuid = flashUuid ?: throw Util.missingProperty("flashUuid", "flash_uuid", reader),
        firmwareVersion = firmwareVersion ?: throw Util.missingProperty("firmwareVersion", "firmware_version", reader),
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
        backendKeyId = backendKeyId ?: throw Util.missingProperty("backendKeyId", "backend_key_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Lock1PcbApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datamatrix")
    stringAdapter.toJson(writer, value.dataMatrix)
    writer.name("flash_uuid")
    stringAdapter.toJson(writer, value.flashUuid)
    writer.name("firmware_version")
    intAdapter.toJson(writer, value.firmwareVersion)
    writer.name("public_key")
    stringAdapter.toJson(writer, value.publicKey)
    writer.name("backend_key_id")
    stringAdapter.toJson(writer, value.backendKeyId)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Lock1PcbApiModel").append(')')
    }
}
