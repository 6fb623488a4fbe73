/*
 * Reads and writes LockerTokenApiModel as a JSON object with the single key opening_token.
 * fromJson scans every key, stores the token when it matches and skips all others. Only after
 * endObject does it check that a token was found. toJson writes just that key and rejects a null
 * model.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockerTokenApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockerTokenApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("opening_token")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter<String>(String::class.java, emptySet(), "openingToken")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LockerTokenApiModel {
        // This stays null until opening_token is seen; for {"other":1} it stays null and the
        // constructor call below throws missingProperty.
        var openingToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins; a null value throws immediately.
                0 -> openingToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("openingToken", "opening_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return LockerTokenApiModel(
            openingToken = openingToken
                ?: throw Util.missingProperty("openingToken", "opening_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockerTokenApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opening_token")
        stringAdapter.toJson(writer, value_.openingToken)
        writer.endObject()
    }

    /**
     * 41 is the length of "GeneratedJsonAdapter(LockerTokenApiModel)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LockerTokenApiModel").append(')')
    }
}
