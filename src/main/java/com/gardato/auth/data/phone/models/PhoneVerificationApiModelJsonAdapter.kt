/*
 * Reads and writes PhoneVerificationApiModel as a one-key JSON object with Moshi. fromJson skips
 * unknown keys and fails in two separate ways: on an explicit null for success, and on an absent
 * success key. toJson refuses a null model.
 */
package com.gardato.auth.data.phone.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhoneVerificationApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhoneVerificationApiModel>() {
    /**
     * Index 0 is the only match; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "success")

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): PhoneVerificationApiModel {
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        // A present but null success fails here, inside the loop.
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} passes the loop without setting success and fails here after
        // endObject.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return PhoneVerificationApiModel(
            success = success,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneVerificationApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    /**
     * 47 is the exact length of GeneratedJsonAdapter(PhoneVerificationApiModel): 21 for the
     * prefix, 25 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PhoneVerificationApiModel").append(')')
    }
}
