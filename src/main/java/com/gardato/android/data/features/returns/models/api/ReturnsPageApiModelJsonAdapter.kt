/*
 * Reads and writes ReturnsPageApiModel as a JSON object whose only known key is "results", and
 * hands the array to a List<ReturnApiModel> adapter obtained from Moshi. Other keys are skipped. A
 * missing or null results value throws rather than producing an empty page.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ReturnsPageApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnsPageApiModel>() {

    val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * ReturnApiModel items rather than for a raw List.
     */
    val listAdapter: JsonAdapter<List<ReturnApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReturnApiModel::class.java),
        emptySet(), "list"
    )

    override fun fromJson(reader: JsonReader): ReturnsPageApiModel {
        var list: List<ReturnApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("list", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array [] still passes; only an absent key fails here.
        if (list == null) {
            throw Util.missingProperty("list", "results", reader)
        }
        return ReturnsPageApiModel(list = list)
    }

    /**
     * The output always has exactly one key, results.
     */
    override fun toJson(writer: JsonWriter, value: ReturnsPageApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the length of the finished text.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("ReturnsPageApiModel")
            append(')')
        }
    }
}
