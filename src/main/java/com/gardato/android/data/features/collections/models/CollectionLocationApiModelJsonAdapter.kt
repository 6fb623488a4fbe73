/*
 * Reads and writes CollectionLocationApiModel as a JSON object with Moshi, sharing one String
 * adapter for both fields. fromJson matches keys against a prebuilt options table, then checks
 * that both fields were seen; toJson writes them back in a fixed order.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CollectionLocationApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CollectionLocationApiModel>() {
  /**
   * Index order drives the branches in fromJson: 0 is code, 1 is formatted_address.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "formatted_address")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  @Suppress("UnusedExpression", "UnusedPrivateProperty")
  public override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("CollectionLocationApiModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): CollectionLocationApiModel {

    var code: String? = null
    var formattedAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a null value fails here at once; a key that is absent is
          // caught after the loop.
          code = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          formattedAddress = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("formattedAddress", "formatted_address", reader)
        }
      }
    }
    reader.endObject()
    // For example, an object holding only code throws missingProperty for formattedAddress.
    return CollectionLocationApiModel(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      formattedAddress = formattedAddress ?: throw
          Util.missingProperty("formattedAddress", "formatted_address", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollectionLocationApiModel?) {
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
}
