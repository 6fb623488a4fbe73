/*
 * Converts APIError to and from a JSON object with keys code and message. Reading scans the
 * object's names once and matches each against a prebuilt options table. It builds the value only
 * after endObject, so a missing code can be reported. Writing emits both keys every time, in a
 * fixed order.
 */
package com.gardato.common.domain.exceptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIError>() {
  /**
   * The order of names here fixes the when branches below: code is 0 and message is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): APIError {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code fails at once, while a null message is accepted.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return APIError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: APIError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIError)"
}
