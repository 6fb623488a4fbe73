/*
 * Moshi adapter for ReturnEcommerceApiModel: fromJson extracts one required "name" string and
 * discards any other key, and toJson emits just that key.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnEcommerceApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnEcommerceApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * An explicit null for "name" throws unexpectedNull during the loop, an absent one throws
     * missingProperty once the object is closed, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReturnEcommerceApiModel {
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // The unmatched name is consumed before its value is skipped, so parsing
                    // resumes cleanly at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ReturnEcommerceApiModel(
            name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReturnEcommerceApiModel?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * 45 matches the exact length: 21 for "GeneratedJsonAdapter(", 23 for
     * "ReturnEcommerceApiModel" and one for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReturnEcommerceApiModel").append(')')
    }
}
