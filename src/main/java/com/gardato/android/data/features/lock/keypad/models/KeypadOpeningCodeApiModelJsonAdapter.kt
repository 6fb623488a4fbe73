/*
 * Converts KeypadOpeningCodeApiModel to and from a JSON object holding one string named code.
 * Reading walks the object's names, passes the value for code to a String adapter from the
 * supplied Moshi instance and drops unknown keys, while writing emits that single field.
 */
package com.gardato.android.data.features.lock.keypad.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeypadOpeningCodeApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<KeypadOpeningCodeApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")


    override fun fromJson(reader: JsonReader): KeypadOpeningCodeApiModel {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only entry in options, so code is the only recognised key and any
            // other name returns -1.
            when (reader.selectName(options)) {
                0 -> {
                    // A null value for code fails at once, and a repeated key overwrites the
                    // earlier one.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} never sets code, so building the model throws a missing-property error.
        return KeypadOpeningCodeApiModel(
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeypadOpeningCodeApiModel?) {
        // Writing null is refused, so nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KeypadOpeningCodeApiModel)"
}
