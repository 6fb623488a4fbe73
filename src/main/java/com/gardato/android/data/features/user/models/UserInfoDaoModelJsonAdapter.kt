/*
 * Converts between JSON objects and UserInfoDaoModel with Moshi, using the keys id, name, email,
 * phone, location, tos, receive_emails, gardatoComms and thirdPartyComms. fromJson walks the
 * object once and sends each key, by its index in options, to a delegate adapter for its type. It
 * also records in a bit mask which of the four defaulted boolean keys appeared. When all four
 * appeared it calls the primary constructor; otherwise it calls the constructor that applies
 * Kotlin defaults, found by reflection once and cached in constructorRef. toJson writes every
 * property back under the same keys.
 */
package com.gardato.android.data.features.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoDaoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoDaoModel>() {
  /**
   * selectName returns the position of a matched key in this list, so this order must match the
   * when branches in fromJson: id is 0 and thirdPartyComms is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "phone",
      "location", "tos", "receive_emails", "gardatoComms", "thirdPartyComms")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One String delegate serves name, email and phone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val locationAdapter: JsonAdapter<UserInfoLocationDaoModel?> =
      moshi.adapter(UserInfoLocationDaoModel::class.java, emptySet(), "location")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "acceptsTermsAndConditions")

  @Volatile
  private var constructorRef: Constructor<UserInfoDaoModel>? = null

  override fun fromJson(reader: JsonReader): UserInfoDaoModel {
    var id: Long? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var location: UserInfoLocationDaoModel? = null
    // These false values are placeholders. When a key is absent its mask bit stays set and the
    // defaults constructor uses the declared default instead, so a missing tos still yields true.
    var acceptsTermsAndConditions: Boolean? = false
    var acceptsEmailCommunications: Boolean? = false
    var acceptsGardatoCommunications: Boolean? = false
    var acceptsThirdPartyCommunications: Boolean? = false
    // One bit per constructor parameter, where a set bit makes the synthetic constructor use that
    // parameter's default. Bits 5 to 8 are cleared as tos, receive_emails, gardatoComms and
    // thirdPartyComms are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property fails here at once with unexpectedNull,
          // whereas an absent key is only detected after the whole object has been consumed.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        3 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
        }
        4 -> {
          // location is nullable, so a JSON null is kept as null and no check is made.
          location = locationAdapter.fromJson(reader)
        }
        5 -> {
          acceptsTermsAndConditions = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("acceptsTermsAndConditions", "tos", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          acceptsEmailCommunications = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("acceptsEmailCommunications", "receive_emails", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          acceptsGardatoCommunications = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("acceptsGardatoCommunications", "gardatoComms", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          acceptsThirdPartyCommunications = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("acceptsThirdPartyCommunications", "thirdPartyComms", reader)
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 5 to 8 from -1 removes 0x20+0x40+0x80+0x100 = 480, giving -481. Any other
    // value means at least one defaulted key was missing; for example, no tos leaves 0x20 set and
    // mask0 is -449.
    if (mask0 == -481) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserInfoDaoModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
          location = location,
          acceptsTermsAndConditions = acceptsTermsAndConditions!!,
          acceptsEmailCommunications = acceptsEmailCommunications!!,
          acceptsGardatoCommunications = acceptsGardatoCommunications!!,
          acceptsThirdPartyCommunications = acceptsThirdPartyCommunications!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserInfoDaoModel> =
          this.constructorRef ?:
          UserInfoDaoModel::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
          String::class.java, String::class.java, UserInfoLocationDaoModel::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0 and null for the marker
      // parameter. Required properties still throw missingProperty, with id checked first.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          phone ?: throw Util.missingProperty("phone", "phone", reader),
          location,
          acceptsTermsAndConditions,
          acceptsEmailCommunications,
          acceptsGardatoCommunications,
          acceptsThirdPartyCommunications,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoDaoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written in declaration order, including location when it is null and each
    // boolean even when it equals its default.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("tos")
    booleanAdapter.toJson(writer, value_.acceptsTermsAndConditions)
    writer.name("receive_emails")
    booleanAdapter.toJson(writer, value_.acceptsEmailCommunications)
    writer.name("gardatoComms")
    booleanAdapter.toJson(writer, value_.acceptsGardatoCommunications)
    writer.name("thirdPartyComms")
    booleanAdapter.toJson(writer, value_.acceptsThirdPartyCommunications)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 characters for GeneratedJsonAdapter(, 16 for the model
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserInfoDaoModel").append(')') }
}
