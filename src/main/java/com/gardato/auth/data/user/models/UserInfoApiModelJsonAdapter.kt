/*
 * Converts UserInfoApiModel to and from a JSON object with Moshi. fromJson reads each known key
 * into a local nullable variable, skips unknown keys, and builds the model only after the object
 * ends. Every field except company must be present and non-null, or a Moshi data exception names
 * the missing or null field. toJson writes all six keys in a fixed order.
 */
package com.gardato.auth.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoApiModel>() {
  /**
   * The position of each name in this list is the number selectName returns in fromJson, so
   * reordering it changes which branch fills which variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "role", "phone",
      "company", "full_phone_number")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * This one String adapter reads and writes name, phone and full_phone_number alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "role")

  /**
   * Declared nullable, so fromJson stores a JSON null for company instead of throwing, unlike the
   * other fields.
   */
  private val companyApiEntityAdapter: JsonAdapter<CompanyApiEntity?> =
      moshi.adapter(CompanyApiEntity::class.java, emptySet(), "company")

  override fun fromJson(reader: JsonReader): UserInfoApiModel {
    var id: Long? = null
    var name: String? = null
    var role: Int? = null
    var phone: String? = null
    var company: CompanyApiEntity? = null
    var fullPhoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        3 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        // There is no null check here, so a null company, or a company key that is never seen,
        // leaves the value null.
        4 -> company = companyApiEntityAdapter.fromJson(reader)
        5 -> fullPhoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fullPhoneNumber", "full_phone_number", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only after reading ends, so key order in the JSON does not
    // matter; when several fields are absent, the first one listed here is the one reported.
    return UserInfoApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        company = company,
        fullPhoneNumber = fullPhoneNumber ?: throw Util.missingProperty("fullPhoneNumber",
            "full_phone_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserInfoApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("role")
    intAdapter.toJson(writer, value.role)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("company")
    companyApiEntityAdapter.toJson(writer, value.company)
    // The Kotlin property fullPhoneNumber is written under the JSON key full_phone_number,
    // matching the key read in fromJson.
    writer.name("full_phone_number")
    stringAdapter.toJson(writer, value.fullPhoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(UserInfoApiModel)") }
}
