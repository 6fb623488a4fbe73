/*
 * Converts a locker JSON object to and from LockerApiModel with Moshi. fromJson matches each key
 * to an index in options and hands the value to the adapter for that field's type. It keeps each
 * value in a local until endObject and only then builds the model, so any of the six fields being
 * null or absent throws. toJson writes the same six snake_case keys in a fixed order and rejects a
 * null model.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockerApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockerApiModel>() {

    /**
     * fromJson's when branches depend on this order ("id" is 0, "lock" is 5), so reordering or
     * inserting a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "size", "location_code", "code", "is_open", "lock",
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(), "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "size"
    )

    /**
     * One String adapter serves both location_code and code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "locationCode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(), "isOpen"
    )

    private val lockApiModelAdapter: JsonAdapter<LockApiModel> = moshi
        .adapter<LockApiModel>(LockApiModel::class.java, emptySet(), "lock")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LockerApiModel {
        // These nullable locals record which keys were seen; a key that appears twice just
        // overwrites its earlier value.
        var id: Long? = null
        var size: Int? = null
        var locationCode: String? = null
        var code: String? = null
        var isOpen: Boolean? = null
        var lock: LockApiModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key fails at once, naming both the Kotlin property and
                // the JSON key.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> size = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
                2 -> locationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationCode", "location_code", reader)
                3 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                4 -> isOpen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                5 -> lock = lockApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lock", "lock", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognised key, such as an extra "status", is consumed name and value
                    // so the loop moves on to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read: for
        // {"id":1,"size":2} the first absent field checked, location_code, is reported.
        return LockerApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            locationCode = locationCode ?: throw Util.missingProperty("locationCode", "location_code", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            isOpen = isOpen ?: throw Util.missingProperty("isOpen", "is_open", reader),
            lock = lock ?: throw Util.missingProperty("lock", "lock", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockerApiModel?) {
        if (value_ == null) {
            // Nullable values need a nullSafe() wrapper; this adapter never writes a JSON null
            // itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in options order, so toJson output parses back through
        // fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("location_code")
        stringAdapter.toJson(writer, value_.locationCode)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("lock")
        lockApiModelAdapter.toJson(writer, value_.lock)
        writer.endObject()
    }

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(LockerApiModel)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LockerApiModel").append(')')
    }
}
