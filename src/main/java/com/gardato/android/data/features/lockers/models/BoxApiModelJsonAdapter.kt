/*
 * Converts JSON objects to and from BoxApiModel by hand, with Moshi. Reading walks the object's
 * keys in any order, matches each against a fixed option list, and hands the value to a delegate
 * adapter built once per adapter instance; unknown keys are skipped. Required fields are checked
 * twice: an explicit null fails at once, and an absent key fails after the object closes. Writing
 * emits id, code and lock in that order.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BoxApiModel], which implements the statement
 *
 * ```
 * { id: Long?, code: String, lock: LockApiModel }
 * ```
 *
 * @constructor Creates an instance of this [JsonAdapter] from a [Moshi] object
 */
class BoxApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BoxApiModel>() {
    /**
     * Indices here drive the when in fromJson: 0 is id, 1 is code, 2 is lock.
     */
    private val options = JsonReader.Options.of("id", "code", "lock")
    /**
     * The boxed Long type lets the delegate read and write JSON null for id.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")
    private val lockApiModelAdapter = moshi.adapter<LockApiModel>(LockApiModel::class.java, emptySet(), "lock")

    override fun fromJson(reader: JsonReader): BoxApiModel {
        var id: Long? = null
        var code: String? = null
        var lock: LockApiModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"code":"A1","lock":{…},"x":5} sets code and lock, skips x, and leaves id
            // null; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)
                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    lock = this.lockApiModelAdapter.fromJson(reader)
                    if (lock == null) {
                        throw Util.unexpectedNull("lock", "lock", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }

        if (lock == null) {
            throw Util.missingProperty("lock", "lock", reader)
        }

        return BoxApiModel(id, code, lock)
    }

    override fun toJson(writer: JsonWriter, value_: BoxApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)

        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)

        writer.name("lock")
        this.lockApiModelAdapter.toJson(writer, value_.lock)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BoxApiModel)"
    }
}
