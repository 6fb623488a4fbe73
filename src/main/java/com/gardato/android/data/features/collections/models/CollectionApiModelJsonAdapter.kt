/*
 * Converts CollectionApiModel to and from JSON using Moshi's streaming reader and writer. Each
 * JSON key is matched by position against a fixed name table, and each value goes to an adapter
 * taken from the Moshi instance once, at construction. Reading gathers values into locals and
 * builds the model only after the whole object is consumed. Writing emits the same eight keys in a
 * fixed order.
 */
package com.gardato.android.data.features.collections.models

import com.gardato.android.data.features.lockers.models.BoxApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class CollectionApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionApiModel>() {

    /**
     * Order matters because selectName returns the index of the matched name. The numbers in
     * fromJson's when branches must follow this list, and an unmatched name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "pending_at",
        "finished_at",
        "carrier",
        "status",
        "box",
        "collection_date_changed_to",
        "expiration_date"
    )

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val nullableLocalDateTimeAdapter =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "pendingAt")

    private val nullableCarrierApiModelAdapter =
        moshi.adapter<CarrierApiModel?>(CarrierApiModel::class.java, emptySet(), "carrier")

    private val nullableCollectionStatusApiModelAdapter =
        moshi.adapter<CollectionStatusApiModel?>(CollectionStatusApiModel::class.java, emptySet(), "status")

    private val boxApiModelAdapter = moshi.adapter<BoxApiModel>(BoxApiModel::class.java, emptySet(), "box")

    /**
     * One adapter serves both string fields, collectionDateChangedTo and expirationDate.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "collectionDateChangedTo")

    /**
     * Keys may come in any order, and unknown keys are ignored. If a key repeats, the later value
     * overwrites the earlier one. For example, {"id":5,"box":{...}} gives id 5, that box and null
     * for all six other fields.
     */
    override fun fromJson(reader: JsonReader): CollectionApiModel {
        var longId: Long? = null
        var localDateTimePendingAt: LocalDateTime? = null
        var localDateTimeFinishedAt: LocalDateTime? = null
        var apiModelCarrier: CarrierApiModel? = null
        var apiModelStatus: CollectionStatusApiModel? = null
        var apiModelBox: BoxApiModel? = null
        var stringCollectionDateChangedTo: String? = null
        var stringExpirationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id is required. An explicit JSON null throws here, while an absent id is
                    // caught only after the loop, by missingProperty.
                    longId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> localDateTimePendingAt = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> localDateTimeFinishedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> apiModelCarrier = nullableCarrierApiModelAdapter.fromJson(reader)
                4 -> apiModelStatus = nullableCollectionStatusApiModelAdapter.fromJson(reader)
                5 -> {
                    // Same rule as id: a null box fails immediately.
                    apiModelBox = boxApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "box",
                        "box",
                        reader
                    )
                }
                6 -> stringCollectionDateChangedTo = nullableStringAdapter.fromJson(reader)
                7 -> stringExpirationDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its entire value, nested objects
                    // included, are skipped so the reader stays at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction fails if id or box never appeared. The nullable fields simply remain null
        // when their keys are absent.
        return CollectionApiModel(
            id = longId ?: throw Util.missingProperty("id", "id", reader),
            pendingAt = localDateTimePendingAt,
            finishedAt = localDateTimeFinishedAt,
            carrier = apiModelCarrier,
            status = apiModelStatus,
            box = apiModelBox ?: throw Util.missingProperty("box", "box", reader),
            collectionDateChangedTo = stringCollectionDateChangedTo,
            expirationDate = stringExpirationDate
        )
    }

    /**
     * A null model is rejected with an exception rather than written as JSON null. Otherwise all
     * eight keys are named, and how a null field value is emitted is left to its adapter and the
     * writer.
     */
    override fun toJson(writer: JsonWriter, collectionApiModel: CollectionApiModel?) {
        if (collectionApiModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, collectionApiModel.id)
        writer.name("pending_at")
        nullableLocalDateTimeAdapter.toJson(writer, collectionApiModel.pendingAt)
        writer.name("finished_at")
        nullableLocalDateTimeAdapter.toJson(writer, collectionApiModel.finishedAt)
        writer.name("carrier")
        nullableCarrierApiModelAdapter.toJson(writer, collectionApiModel.carrier)
        writer.name("status")
        nullableCollectionStatusApiModelAdapter.toJson(writer, collectionApiModel.status)
        writer.name("box")
        boxApiModelAdapter.toJson(writer, collectionApiModel.box)
        writer.name("collection_date_changed_to")
        nullableStringAdapter.toJson(writer, collectionApiModel.collectionDateChangedTo)
        writer.name("expiration_date")
        nullableStringAdapter.toJson(writer, collectionApiModel.expirationDate)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(CollectionApiModel), without any field values.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("CollectionApiModel")
        append(')')
    }
}
