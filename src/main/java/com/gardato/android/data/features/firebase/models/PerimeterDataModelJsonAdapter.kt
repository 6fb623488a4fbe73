/*
 * Reads and writes PerimeterDataModel as a JSON object whose only known key is api, using a String
 * adapter taken from the Moshi instance given at construction. fromJson requires api to be present
 * and non-null and skips every other key; toJson refuses a null model and writes the one field.
 */
package com.gardato.android.data.features.firebase.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerimeterDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerimeterDataModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "api",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "api",
        )

    override fun fromJson(
        reader: JsonReader,
    ): PerimeterDataModel {
        var api: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for api throws at this read; if the key never appears, the
                // check when the model is built throws instead.
                0 ->
                    api =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "api",
                            "api",
                            reader,
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PerimeterDataModel(
            api = api ?: throw Util.missingProperty("api", "api", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PerimeterDataModel?,
    ) {
        // A null model throws; wrapping this adapter with nullSafe writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api")
        stringAdapter.toJson(
            writer,
            value.api,
        )
        writer.endObject()
    }

    /**
     * Capacity 40 fits the result exactly: 21 characters of prefix, 18 of model name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("PerimeterDataModel")
            append(')')
        }
}
