/*
 * Reads and writes UserInfoLocationDaoModel as a JSON object with the keys code and
 * formatted_address, using Moshi. fromJson skips unknown keys and fills both strings through one
 * shared String adapter. It builds the model only after the object closes. toJson writes both keys
 * in the same order.
 */
package com.gardato.android.data.features.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoLocationDaoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoLocationDaoModel>() {
  /**
   * Index 0 is code and index 1 is formatted_address, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "formatted_address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): UserInfoLocationDaoModel {
    var code: String? = null
    var formattedAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here with unexpectedNull; a key that never appears fails later with
          // missingProperty, with code checked before formatted_address.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        1 -> {
          formattedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "formattedAddress", "formatted_address", reader)
        }
      }
    }
    reader.endObject()
    return UserInfoLocationDaoModel(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        formattedAddress = formattedAddress ?: throw Util.missingProperty("formattedAddress",
            "formatted_address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoLocationDaoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("formatted_address")
    stringAdapter.toJson(writer, value_.formattedAddress)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserInfoLocationDaoModel")
      .append(')') }
}
