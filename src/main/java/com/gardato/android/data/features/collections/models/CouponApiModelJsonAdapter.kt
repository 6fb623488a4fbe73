/*
 * Converts CouponApiModel to and from JSON with Moshi, handing each field to a per-type adapter
 * built once in the constructor. fromJson collects values into nullable locals while walking the
 * object. It fails at once on an explicit null for any field but image, then after endObject fails
 * on any required field that never appeared. toJson writes all eight names in a fixed order.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDateTime

class CouponApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponApiModel>() {
  /**
   * selectName returns a name's index in this list, and that index picks the branch in fromJson,
   * so this order and the branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "image", "type", "title", "description",
    "discount", "date_expiration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

  /**
   * Shared by code, type, title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
    "image")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(),
    "discount")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
    emptySet(), "expirationDate")

  override fun fromJson(reader: JsonReader): CouponApiModel {
    // Every local starts null so the code after the loop can tell a field that never appeared; a
    // repeated name overwrites, so its last value wins.
    var id: Long? = null
    var code: String? = null
    var image: String? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var discount: Double? = null
    var expirationDate: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here, as it is read, instead of at
          // construction.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          // image alone accepts null, and it also stays null when the name is missing.
          image = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        5 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
            reader)
        }
        6 -> {
          discount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
        }
        7 -> {
          // Errors give both the Kotlin name expirationDate and the JSON name date_expiration.
          expirationDate = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
            "date_expiration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so the reader stands on the next name for selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here was absent from the object. Example: {"id":1,"code":"A"}
    // passes id and code, then throws missingProperty for type, the first missing field checked.
    return CouponApiModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      code = code ?: throw Util.missingProperty("code", "code", reader),
      image = image,
      type = type ?: throw Util.missingProperty("type", "type", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader),
      discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
      expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "date_expiration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names follow the same order as options, each followed by its adapter's value.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("discount")
    doubleAdapter.toJson(writer, value_.discount)
    writer.name("date_expiration")
    localDateTimeAdapter.toJson(writer, value_.expirationDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CouponApiModel)"
}
