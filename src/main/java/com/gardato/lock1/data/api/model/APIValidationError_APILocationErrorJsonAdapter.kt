/*
 * Converts one location error to and from a JSON object with keys loc, msg and type. Reading
 * collects each field as it appears, in any order, and skips names it does not know. It builds the
 * object once the reader reaches the end. All three keys are required and must be non-null, even
 * though the model's properties are nullable.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.GenericArrayTypeImpl

class APIValidationError_APILocationErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIValidationError.APILocationError>() {
  /**
   * The positions give loc 0, msg 1 and type 2; an unlisted key such as ctx yields -1 and is
   * skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loc", "msg", "type")

  private val locAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(GenericArrayTypeImpl(String::class.java), emptySet(), "loc")

  /**
   * One string adapter is shared by msg and type, since both hold plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  override fun fromJson(reader: JsonReader): APIValidationError.APILocationError {
    var loc: Array<String>? = null
    var msg: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loc = locAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loc", "loc",
            reader)
        1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order loc, msg, type, so if several keys are absent, the first absent
    // one in that order is reported.
    return APIValidationError.APILocationError(
        loc = loc ?: throw Util.missingProperty("loc", "loc", reader),
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: APIValidationError.APILocationError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loc")
    locAdapter.toJson(writer, value.loc)
    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIValidationError.APILocationError)"
}
