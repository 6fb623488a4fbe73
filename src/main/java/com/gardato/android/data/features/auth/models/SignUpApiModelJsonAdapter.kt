/*
 * Reads and writes SignUpApiModel as a JSON object with the single key "user_id", delegating the
 * number to Moshi's long adapter.
 */
package com.gardato.android.data.features.auth.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.javaPrimitiveType!!, emptySet(), "userId",
    )

    override fun fromJson(reader: JsonReader): SignUpApiModel {
        reader.beginObject()
        var userId: Long? = null
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown key, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws; a repeated key overwrites the earlier value.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "user_id",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // If "user_id" never appeared, missingProperty throws instead of building a model.
        return SignUpApiModel(userId ?: throw Util.missingProperty("userId", "user_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: SignUpApiModel?) {
        // A null value is rejected; nullable output needs the adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignUpApiModel)"
}
