/*
 * Turns UserInfoApiModel into JSON and back with Moshi, using one adapter per value type shared
 * across fields. fromJson collects each key into a nullable local, and the bit mask mask0 records
 * whether the defaulted tos value arrived. If tos arrived, the model is built with its normal
 * constructor. If not, Kotlin's default-argument constructor is found once by reflection, cached
 * in constructorRef, and called with the mask so that tos takes its default of true. Both paths
 * throw for any other required key that is missing, and toJson writes all nine keys.
 */
package com.gardato.android.data.features.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoApiModel>() {

    /**
     * The position of each name is the index selectName returns. It must stay aligned with
     * branches 0 to 8 below and with the bit numbers used in mask0.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "email", "phone", "location",
        "tos", "receive_emails", "gardato_ads", "third_party_ads"
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * Its result is stored without a null check, so location is the only key whose absence does
     * not fail parsing.
     */
    val locationAdapter: JsonAdapter<UserInfoLocationApiModel?> = moshi.adapter(
        UserInfoLocationApiModel::class.java,
        emptySet(), "location"
    )

    /**
     * All four consent flags share this adapter, and each call site adds its own null check.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "acceptsTermsAndConditions"
    )

    @Volatile
    private var constructorRef: Constructor<UserInfoApiModel>? = null

    override fun fromJson(reader: JsonReader): UserInfoApiModel {
        var id: Long? = null
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        var location: UserInfoLocationApiModel? = null
        var acceptsTermsAndConditions: Boolean
        var acceptsEmailCommunications: Boolean? = null
        // Bit i stands for constructor parameter i, and a set bit tells the default-argument
        // constructor to use that parameter's default. Only bit 5 (tos) has a default here.
        var mask0: Int
        var acceptsGardatoComms: Boolean? = null
        var acceptsThirdPartyComms: Boolean? = null
        reader.beginObject()
        // Starts at -1 (all bits set), so every defaulted parameter uses its default unless its
        // key is read.
        mask0 = -1
        // Placeholder so the primitive has a value; it is ignored whenever bit 5 stays set.
        acceptsTermsAndConditions = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required key throws on an explicit JSON null here, but its absence is
                // reported only when the constructor arguments are evaluated.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                3 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)

                4 -> location = locationAdapter.fromJson(reader)
                5 -> {
                    // A JSON null for "tos" throws rather than falling back to the default of
                    // true.
                    acceptsTermsAndConditions = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "acceptsTermsAndConditions",
                            "tos",
                            reader
                        )
                    // Clear bit 5 so the parsed "tos" value replaces the default
                    mask0 = 0xFFFFFFDF.toInt()
                }

                6 -> acceptsEmailCommunications = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "acceptsEmailCommunications",
                        "receive_emails",
                        reader
                    )

                7 -> acceptsGardatoComms = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "acceptsGardatoComms",
                        "gardato_ads",
                        reader
                    )

                8 -> acceptsThirdPartyComms = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "acceptsThirdPartyComms",
                        "third_party_ads",
                        reader
                    )

                -1 -> {
                    // Keys outside the nine names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals -33 (0xFFFFFFFF with bit 5, value 32, cleared) only after "tos" was read,
        // so in that case the plain constructor receives the parsed tos value.
        return if (mask0 == 0xFFFFFFDF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserInfoApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                location = location,
                acceptsTermsAndConditions = acceptsTermsAndConditions,
                acceptsEmailCommunications = acceptsEmailCommunications
                    ?: throw Util.missingProperty(
                        "acceptsEmailCommunications",
                        "receive_emails",
                        reader
                    ),
                acceptsGardatoComms = acceptsGardatoComms ?: throw Util.missingProperty(
                    "acceptsGardatoComms",
                    "gardato_ads",
                    reader
                ),
                acceptsThirdPartyComms = acceptsThirdPartyComms ?: throw Util.missingProperty(
                    "acceptsThirdPartyComms",
                    "third_party_ads",
                    reader
                )
            )
        } else {
            // Reflectively invoke the synthetic constructor (it has the right signature for default arguments)
            var localConstructor = constructorRef
            // Reads the volatile field once into a local, so the lookup and the call use the same
            // reference.
            if (localConstructor == null) {
                // Parameter types follow UserInfoApiModel's declaration order, with Long, Boolean
                // and Int as JVM primitives, followed by the Int mask and the marker type. Adding,
                // removing or reordering fields in the model means updating both this list and the
                // arguments below.
                localConstructor = UserInfoApiModel::class.java.getDeclaredConstructor(
                    Long::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    UserInfoLocationApiModel::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Arguments are evaluated in order, so when several keys are missing, the first one
            // listed, such as id, is reported. With mask0 = -1, the constructor replaces the false
            // placeholder at index 5 with true, and the final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),                           // 0
                name ?: throw Util.missingProperty("name", "name", reader),                     // 1
                email ?: throw Util.missingProperty("email", "email", reader),                  // 2
                phone ?: throw Util.missingProperty("phone", "phone", reader),                  // 3
                location,                                                                       // 4
                acceptsTermsAndConditions,                                                      // 5
                acceptsEmailCommunications
                    ?: throw Util.missingProperty(
                        "acceptsEmailCommunications",
                        "receive_emails",
                        reader
                    ),                                                                          // 6
                acceptsGardatoComms
                    ?: throw Util.missingProperty("acceptsGardatoComms", "gardato_ads", reader),    // 7
                acceptsThirdPartyComms
                    ?: throw Util.missingProperty(
                        "acceptsThirdPartyComms",
                        "third_party_ads",
                        reader
                    ),   // 8
                mask0,                                                                          // 9
                null                                                                            // 10
            )
        }
    }

    /**
     * Writes all nine keys in a fixed order, including tos even when it holds its default value.
     */
    override fun toJson(writer: JsonWriter, value: UserInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("tos")
        booleanAdapter.toJson(writer, value.acceptsTermsAndConditions)
        writer.name("receive_emails")
        booleanAdapter.toJson(writer, value.acceptsEmailCommunications)
        writer.name("gardato_ads")
        booleanAdapter.toJson(writer, value.acceptsGardatoComms)
        writer.name("third_party_ads")
        booleanAdapter.toJson(writer, value.acceptsThirdPartyComms)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 equals the length of the finished text, so the builder never grows.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("UserInfoApiModel")
            append(')')
        }
    }
}
