/*
 * Moshi adapter for ReturnCarrierApiModel: fromJson reads a single required "name" string and
 * ignores every other key, and toJson writes that one key back.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnCarrierApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnCarrierApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * A JSON null for "name" fails at once with unexpectedNull, while a missing key fails with
     * missingProperty only after the object closes; with duplicate keys the last value wins.
     */
    override fun fromJson(reader: JsonReader): ReturnCarrierApiModel {
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ReturnCarrierApiModel(
            name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReturnCarrierApiModel?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for "ReturnCarrierApiModel" and
     * one for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReturnCarrierApiModel").append(')')
    }
}
