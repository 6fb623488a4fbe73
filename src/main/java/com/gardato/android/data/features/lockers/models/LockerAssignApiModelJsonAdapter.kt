/*
 * Reads and writes LockerAssignApiModel as a JSON object with expedition_id and expedition_type.
 * fromJson collects each recognised key into a local and skips unknown keys. It builds the model
 * after endObject and throws if either value is null or absent. toJson writes both keys in a fixed
 * order and refuses a null model.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockerAssignApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockerAssignApiModel>() {

    /**
     * Position 0 maps to expedition_id and 1 to expedition_type in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("expedition_id", "expedition_type")

    /**
     * This one String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "expeditionId")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LockerAssignApiModel {
        var expeditionId: String? = null
        var expeditionType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, such as "expedition_id": null, throws right away instead of
                // being treated as missing.
                0 -> expeditionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expeditionId", "expedition_id", reader)
                1 -> expeditionType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expeditionType", "expedition_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If expedition_id is present but expedition_type never appeared, this throws
        // missingProperty for expeditionType.
        return LockerAssignApiModel(
            expeditionId = expeditionId
                ?: throw Util.missingProperty("expeditionId", "expedition_id", reader),
            expeditionType = expeditionType
                ?: throw Util.missingProperty("expeditionType", "expedition_type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockerAssignApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expedition_id")
        stringAdapter.toJson(writer, value_.expeditionId)
        writer.name("expedition_type")
        stringAdapter.toJson(writer, value_.expeditionType)
        writer.endObject()
    }

    /**
     * 42 equals the length of "GeneratedJsonAdapter(LockerAssignApiModel)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LockerAssignApiModel").append(')')
    }
}
