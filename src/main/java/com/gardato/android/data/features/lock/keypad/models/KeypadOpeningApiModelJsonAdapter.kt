/*
 * Reads and writes KeypadOpeningApiModel as a JSON object with one string field, opening_token.
 * Decoding matches each name against a prebuilt options table, reads the matching value through a
 * String adapter taken from the given Moshi instance, and skips every other key.
 */
package com.gardato.android.data.features.lock.keypad.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeypadOpeningApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<KeypadOpeningApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("opening_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "openingToken")


    override fun fromJson(reader: JsonReader): KeypadOpeningApiModel {
        var openingToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for opening_token and -1 for any other name, so
            // {"opening_token":"a","x":1} yields token a and skips x.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, and if the key appears twice the last
                    // value wins.
                    openingToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingToken",
                            "opening_token", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, throws a missing-property error instead of
        // returning a model.
        return KeypadOpeningApiModel(
                openingToken = openingToken ?: throw Util.missingProperty("openingToken", "opening_token",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeypadOpeningApiModel?) {
        // Null values are rejected, so callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opening_token")
        stringAdapter.toJson(writer, value_.openingToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KeypadOpeningApiModel)"
}
