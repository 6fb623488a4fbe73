/*
 * Reads and writes APIValidationError as an object with one key, detail, whose array elements go
 * through the location-error adapter that Moshi supplies. The model allows a null detail, but this
 * adapter does not: a JSON null and a missing key both throw.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.GenericArrayTypeImpl

class APIValidationErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIValidationError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  /**
   * GenericArrayTypeImpl describes an array of APILocationError, so Moshi returns one adapter for
   * the whole array.
   */
  private val detailAdapter: JsonAdapter<Array<APIValidationError.APILocationError>> =
      moshi.adapter(GenericArrayTypeImpl(APIValidationError.APILocationError::class.java),
      emptySet(), "detail")

  override fun fromJson(reader: JsonReader): APIValidationError {
    var detail: Array<APIValidationError.APILocationError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
            "detail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing detail can only be detected here, after all names have been read.
    return APIValidationError(
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: APIValidationError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    detailAdapter.toJson(writer, value.detail)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIValidationError)"
}
