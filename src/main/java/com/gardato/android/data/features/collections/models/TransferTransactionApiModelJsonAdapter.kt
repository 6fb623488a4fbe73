/*
 * Maps a JSON object with one required string key, id, to TransferTransactionApiModel and back.
 * Reading skips unknown keys, fails at once on a null id and fails on an absent id after the
 * object ends; writing emits only the id.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferTransactionApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferTransactionApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): TransferTransactionApiModel {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 matches id and -1 any other key; a repeated id overwrites, so the last one is
            // kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // For {"amount":5} the loop skips amount, id stays null and missingProperty throws.
        return TransferTransactionApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferTransactionApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for the class name + 1 for ')'.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("TransferTransactionApiModel").append(')')
        }
}
