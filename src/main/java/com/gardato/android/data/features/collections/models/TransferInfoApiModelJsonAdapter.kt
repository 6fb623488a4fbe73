/*
 * Converts a JSON object holding a single collection_transfer_id string to and from
 * TransferInfoApiModel. fromJson looks only for that key and skips every other key with its value.
 * After the object closes it requires the id to have been seen, while a JSON null for the id fails
 * at once. toJson writes back an object with just that key.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TransferInfoApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("collection_transfer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "transferId",
    )

    override fun fromJson(reader: JsonReader): TransferInfoApiModel {
        var transferId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for collection_transfer_id and -1 for anything else; if the key
            // repeats, the last string wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transferId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "transferId",
                                "collection_transfer_id",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // An empty object {} gets through the loop but throws here through Util.missingProperty,
        // which is given both transferId and collection_transfer_id.
        return TransferInfoApiModel(
            transferId = transferId
                    ?: throw Util.missingProperty(
                        "transferId",
                        "collection_transfer_id",
                        reader,
                    ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferInfoApiModel?) {
        // Null input is refused instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection_transfer_id")
        stringAdapter.toJson(writer, value_.transferId)
        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "TransferInfoApiModel" + 1 for ')'.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("TransferInfoApiModel").append(')')
        }
}
