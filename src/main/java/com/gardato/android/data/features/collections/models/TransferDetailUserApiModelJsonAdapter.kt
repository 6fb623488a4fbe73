/*
 * Reads and writes the JSON object for TransferDetailUserApiModel, in which id and full_name are
 * both required strings. fromJson walks the object once, matches keys through the options table,
 * reads both values with one shared string adapter and skips unknown keys. After the closing brace
 * it throws if either key was missing. toJson emits both keys in the same order on every call.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferDetailUserApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferDetailUserApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "full_name",
    )

    /**
     * One String adapter serves both properties; "id" is only the name passed when requesting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): TransferDetailUserApiModel {
        var id: String? = null
        var fullName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 means id, 1 means full_name and -1 any other key; if a key repeats, its last
            // value is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    fullName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fullName", "full_name", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so {"id":"a"} is read in full and then
        // fails on full_name.
        return TransferDetailUserApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferDetailUserApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.fullName)
        writer.endObject()
    }

    /**
     * 48 = 21 for "GeneratedJsonAdapter(" + 26 for the class name + 1 for ')'.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("TransferDetailUserApiModel").append(')')
        }
}
