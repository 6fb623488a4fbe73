/*
 * Converts ReturnApiModel to and from JSON with Moshi. Construction resolves one delegate adapter
 * per property type from the given Moshi instance. fromJson walks the object key by key, hands
 * each known key to its delegate, and builds the model only after the object is closed, so
 * required fields are checked once every key has been seen. toJson passes all eleven keys to the
 * writer in a fixed order, reusing the same delegates. Fields of the same type share one delegate.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.gardato.android.data.features.collections.models.BleAvailabilityApiModel
import com.gardato.android.data.features.lockers.models.BoxApiModel
import java.time.LocalDateTime
import returns.ReturnStatus

class ReturnApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnApiModel>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order; inserting a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "carrier",
        "rma",
        "status",
        "expiration_datetime",
        "delivered_datetime",
        "collected_datetime",
        "location",
        "box",
        "ble_availability",
        "ecommerce",
    )

    /**
     * Serves both id and rma, since both are plain strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val carrierAdapter: JsonAdapter<ReturnCarrierApiModel> = moshi.adapter(
        ReturnCarrierApiModel::class.java,
        emptySet(),
        "carrier",
    )

    private val statusAdapter: JsonAdapter<ReturnStatus> = moshi.adapter(
        ReturnStatus::class.java,
        emptySet(),
        "status",
    )

    private val expirationAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "expiration",
    )

    /**
     * Also serves the collected time, which has the same type.
     */
    private val deliveredAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "delivered",
    )

    private val locationAdapter: JsonAdapter<ReturnLocationApiModel> = moshi.adapter(
        ReturnLocationApiModel::class.java,
        emptySet(),
        "location",
    )

    private val boxAdapter: JsonAdapter<BoxApiModel?> = moshi.adapter(
        BoxApiModel::class.java,
        emptySet(),
        "box",
    )

    private val bleAvailabilityAdapter: JsonAdapter<BleAvailabilityApiModel?> = moshi.adapter(
        BleAvailabilityApiModel::class.java,
        emptySet(),
        "bleAvailabilityApiModel",
    )

    private val ecommerceAdapter: JsonAdapter<ReturnEcommerceApiModel?> = moshi.adapter(
        ReturnEcommerceApiModel::class.java,
        emptySet(),
        "ecommerce",
    )

    /**
     * Values go into nullable locals first because keys may arrive in any order or not at all; a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ReturnApiModel {
        var returnId: String? = null
        var carrier: ReturnCarrierApiModel? = null
        var rma: String? = null
        var status: ReturnStatus? = null
        var expiration: LocalDateTime? = null
        var delivered: LocalDateTime? = null
        var collected: LocalDateTime? = null
        var location: ReturnLocationApiModel? = null
        var box: BoxApiModel? = null
        var bleAvailabilityApiModel: BleAvailabilityApiModel? = null
        var ecommerce: ReturnEcommerceApiModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName yields -1 for any key not listed in options.
            when (reader.selectName(options)) {
                // For a required field an explicit JSON null fails here with unexpectedNull,
                // naming both the Kotlin property and the JSON key, such as "expiration" and
                // "expiration_datetime".
                0 -> returnId = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> carrier = carrierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carrier", "carrier", reader)
                2 -> rma = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rma", "rma", reader)
                3 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> expiration = expirationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiration", "expiration_datetime", reader)
                // Nullable fields accept JSON null and simply keep null.
                5 -> delivered = deliveredAdapter.fromJson(reader)
                6 -> collected = deliveredAdapter.fromJson(reader)
                7 -> location = locationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                8 -> box = boxAdapter.fromJson(reader)
                9 -> bleAvailabilityApiModel = bleAvailabilityAdapter.fromJson(reader)
                10 -> ecommerce = ecommerceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name, then skipValue
                    // discards its value however deeply nested, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required key that never appeared fails here with missingProperty, so a body lacking
        // "location" throws even when every other field parsed.
        return ReturnApiModel(
            returnId ?: throw Util.missingProperty("id", "id", reader),
            carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
            rma ?: throw Util.missingProperty("rma", "rma", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            expiration ?: throw Util.missingProperty("expiration", "expiration_datetime", reader),
            delivered,
            collected,
            location ?: throw Util.missingProperty("location", "location", reader),
            box,
            bleAvailabilityApiModel,
            ecommerce,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReturnApiModel?,
    ) {
        // This adapter does not write null itself; callers needing that wrap it with nullSafe, as
        // the message says.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("carrier")
        carrierAdapter.toJson(writer, value.carrier)
        writer.name("rma")
        idAdapter.toJson(writer, value.rma)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("expiration_datetime")
        expirationAdapter.toJson(writer, value.expiration)
        writer.name("delivered_datetime")
        deliveredAdapter.toJson(writer, value.delivered)
        writer.name("collected_datetime")
        deliveredAdapter.toJson(writer, value.collected)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("box")
        boxAdapter.toJson(writer, value.box)
        writer.name("ble_availability")
        bleAvailabilityAdapter.toJson(writer, value.bleAvailabilityApiModel)
        writer.name("ecommerce")
        ecommerceAdapter.toJson(writer, value.ecommerce)

        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length: 21 characters of "GeneratedJsonAdapter(", 14 of
     * "ReturnApiModel" and the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReturnApiModel").append(')')
    }
}
