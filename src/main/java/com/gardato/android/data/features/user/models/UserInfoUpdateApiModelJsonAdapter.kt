/*
 * Converts UserInfoUpdateApiModel to and from a JSON object with snake_case keys, using one
 * nullable String adapter for the four text fields and one nullable Boolean adapter for the three
 * flags. fromJson reads keys in any order, matches each against options by index, skips unknown
 * keys and leaves absent fields null. toJson writes all seven keys in a fixed order. The
 * "gardato_ads" key maps to acceptsGardatoCommunications in both directions.
 */
package com.gardato.android.data.features.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserInfoUpdateApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoUpdateApiModel>() {
  /**
   * selectName returns the index of the matched key in this list, so the order here must match the
   * when branches in fromJson: "location_code" yields 2, for example.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "location_code",
      "location_address_id", "receive_emails", "gardato_ads", "third_party_ads")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * javaObjectType asks for the boxed Boolean so that a JSON null can be read and written.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "acceptsReceiveEmails")

  public override fun fromJson(reader: JsonReader): UserInfoUpdateApiModel {
    reader.beginObject()
    var name: String? = null
    var email: String? = null
    var locationCode: String? = null
    var locationAddressId: String? = null
    var acceptsReceiveEmails: Boolean? = null
    var acceptsOwnAds: Boolean? = null
    var acceptsThirdPartyComms: Boolean? = null
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; the name and its value are both skipped so
      // the reader stays on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
        0 -> name = stringAdapter.fromJson(reader)
        1 -> email = stringAdapter.fromJson(reader)
        2 -> locationCode = stringAdapter.fromJson(reader)
        3 -> locationAddressId = stringAdapter.fromJson(reader)
        4 -> acceptsReceiveEmails = booleanAdapter.fromJson(reader)
        5 -> acceptsOwnAds = booleanAdapter.fromJson(reader)
        6 -> acceptsThirdPartyComms = booleanAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    // Keys absent from the JSON reach the model as null.
    return UserInfoUpdateApiModel(
        name = name,
        email = email,
        locationCode = locationCode,
        locationAddressId = locationAddressId,
        acceptsReceiveEmails = acceptsReceiveEmails,
        acceptsGardatoCommunications = acceptsOwnAds,
        acceptsThirdPartyComms = acceptsThirdPartyComms
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserInfoUpdateApiModel?) {
    if (value == null) {
      // Nullable values must be handled by wrapping the adapter with nullSafe(), not here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still get their key written; Moshi's JsonWriter drops such a name and null pair
    // unless serializeNulls is enabled on the writer.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("location_code")
    stringAdapter.toJson(writer, value.locationCode)
    writer.name("location_address_id")
    stringAdapter.toJson(writer, value.locationAddressId)
    writer.name("receive_emails")
    booleanAdapter.toJson(writer, value.acceptsReceiveEmails)
    writer.name("gardato_ads")
    booleanAdapter.toJson(writer, value.acceptsGardatoCommunications)
    writer.name("third_party_ads")
    booleanAdapter.toJson(writer, value.acceptsThirdPartyComms)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("UserInfoUpdateApiModel").append(')')
  }
}
