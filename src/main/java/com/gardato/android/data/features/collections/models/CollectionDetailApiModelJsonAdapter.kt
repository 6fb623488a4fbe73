/*
 * Converts CollectionDetailApiModel to and from JSON using Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance for one delegate adapter per field type. fromJson
 * matches each key against a fixed options table, passes the value to the matching delegate, and
 * builds the model only after the object closes and the required fields are checked. toJson writes
 * all twelve keys in declaration order through the same delegates.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.gardato.android.data.features.lockers.models.BoxApiModel

import java.time.LocalDateTime

/**
 * Construction fails if the given Moshi cannot supply an adapter for any field type, for example
 * LocalDateTime or BoxApiModel.
 */
class CollectionDetailApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionDetailApiModel>() {

    /**
     * The key order here sets the indices that selectName returns, so index 0 is id and 11 is
     * location. The branches in fromJson depend on this order, and inserting a key in the middle
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "pending_at", "finished_at", "carrier", "status", "box", "collection_date_changed_to", "expiration_date", "tracking", "reopen_button_countdown", "ble_availability", "location"))

    /**
     * The primitive long type is used because id is non-null in the model. The last argument only
     * names the property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One instance serves pendingAt, finishedAt and expirationDate.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "pendingAt")

    private val nullableCarrierApiModelAdapter: JsonAdapter<CarrierApiModel?> = moshi.adapter(CarrierApiModel::class.java, emptySet(), "carrier")

    private val nullableCollectionStatusApiModelAdapter: JsonAdapter<CollectionStatusApiModel?> = moshi.adapter(CollectionStatusApiModel::class.java, emptySet(), "status")

    private val boxApiModelAdapter: JsonAdapter<BoxApiModel> = moshi.adapter(BoxApiModel::class.java, emptySet(), "box")

    /**
     * One instance serves both collectionDateChangedTo and tracking.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "collectionDateChangedTo")

    /**
     * The boxed Long type lets a missing or null countdown stay null instead of forcing a number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "reopenButtonCountDown")

    private val nullableBleAvailabilityApiModelAdapter: JsonAdapter<BleAvailabilityApiModel?> = moshi.adapter(BleAvailabilityApiModel::class.java, emptySet(), "bleAvailability")

    private val nullableCollectionLocationApiModelAdapter: JsonAdapter<CollectionLocationApiModel?> = moshi.adapter(CollectionLocationApiModel::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): CollectionDetailApiModel {
        // Every slot starts as null, so the checks after the loop can tell a required key that
        // never appeared from one that was read. An absent optional key just leaves its field
        // null.
        var id: Long? = null
        var pendingAt: LocalDateTime? = null
        var finishedAt: LocalDateTime? = null
        var carrier: CarrierApiModel? = null
        var status: CollectionStatusApiModel? = null
        var box: BoxApiModel? = null
        var collectionDateChangedTo: String? = null
        var expirationDate: LocalDateTime? = null
        var tracking: String? = null
        var reopenButtonCountDown: Long? = null
        var bleAvailability: BleAvailabilityApiModel? = null
        var location: CollectionLocationApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value are consumed and dropped, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins. An
                    // explicit JSON null for id is rejected here as unexpectedNull.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    pendingAt = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                2 -> {
                    finishedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                3 -> {
                    carrier = nullableCarrierApiModelAdapter.fromJson(reader)
                }
                4 -> {
                    status = nullableCollectionStatusApiModelAdapter.fromJson(reader)
                }
                5 -> {
                    // box is required, so an explicit JSON null fails at once instead of reaching
                    // the model.
                    box = boxApiModelAdapter.fromJson(reader)
                    if (box == null) {
                        throw Util.unexpectedNull("box", "box", reader)
                    }
                }
                6 -> {
                    collectionDateChangedTo = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    expirationDate = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                8 -> {
                    tracking = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    reopenButtonCountDown = nullableLongAdapter.fromJson(reader)
                }
                10 -> {
                    bleAvailability = nullableBleAvailabilityApiModelAdapter.fromJson(reader)
                }
                11 -> {
                    location = nullableCollectionLocationApiModelAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty. For example, a payload with
        // id but no box passes this check and then fails on the box check below.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // Gives the constructor a non-null Long taken from the checked id.
        val unbox: Long = id
        if (box == null) {
            throw Util.missingProperty("box", "box", reader)
        }
        return CollectionDetailApiModel(unbox, pendingAt, finishedAt, carrier, status, box, collectionDateChangedTo, expirationDate, tracking, reopenButtonCountDown, bleAvailability, location)
    }

    /**
     * Each property name is written even when its value is null. Whether those nulls appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CollectionDetailApiModel?) {
        // A null root value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("pending_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.pendingAt)
        writer.name("finished_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.finishedAt)
        writer.name("carrier")
        nullableCarrierApiModelAdapter.toJson(writer, value_.carrier)
        writer.name("status")
        nullableCollectionStatusApiModelAdapter.toJson(writer, value_.status)
        writer.name("box")
        boxApiModelAdapter.toJson(writer, value_.box)
        writer.name("collection_date_changed_to")
        nullableStringAdapter.toJson(writer, value_.collectionDateChangedTo)
        writer.name("expiration_date")
        nullableLocalDateTimeAdapter.toJson(writer, value_.expirationDate)
        writer.name("tracking")
        nullableStringAdapter.toJson(writer, value_.tracking)
        writer.name("reopen_button_countdown")
        nullableLongAdapter.toJson(writer, value_.reopenButtonCountDown)
        writer.name("ble_availability")
        nullableBleAvailabilityApiModelAdapter.toJson(writer, value_.bleAvailability)
        writer.name("location")
        nullableCollectionLocationApiModelAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    /**
     * The capacity of 46 is exactly the length of the result: 21 characters for the prefix, 24 for
     * the class name and 1 for the closing parenthesis. The builder therefore never has to grow.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CollectionDetailApiModel").append(')')
    }
}
