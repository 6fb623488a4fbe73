/*
 * Converts LockerReturnsApiModel to and from a JSON object whose only known key is box. It hands
 * the nested object to the BoxReturnsApiModel adapter from the same Moshi instance. fromJson skips
 * unknown keys and throws on a null or missing box; toJson rejects a null model.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockerReturnsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockerReturnsApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("box")

    /**
     * This is resolved once in the constructor, so every fromJson and toJson call reuses the same
     * nested adapter.
     */
    private val boxReturnsApiModelAdapter: JsonAdapter<BoxReturnsApiModel> = moshi
        .adapter<BoxReturnsApiModel>(BoxReturnsApiModel::class.java, emptySet(), "box")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LockerReturnsApiModel {
        var box: BoxReturnsApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole box object; a JSON null here throws rather
                // than leaving box unset.
                0 -> box = boxReturnsApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("box", "box", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LockerReturnsApiModel(
            box = box
                ?: throw Util.missingProperty("box", "box", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockerReturnsApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("box")
        boxReturnsApiModelAdapter.toJson(writer, value_.box)
        writer.endObject()
    }

    /**
     * 43 is the length of "GeneratedJsonAdapter(LockerReturnsApiModel)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LockerReturnsApiModel").append(')')
    }
}
