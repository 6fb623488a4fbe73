/*
 * Converts JSON objects to and from BoxValidationApiModel with Moshi, translating the four
 * snake_case keys to camelCase properties. fromJson collects each field into a nullable local
 * while scanning keys in any order, then requires all four once the object is closed. toJson
 * writes them back in a fixed order under the same snake_case names. All four fields pass through
 * one shared string delegate, obtained from Moshi when the adapter is built.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BoxValidationApiModel], which implements the statement
 *
 * ```
 * { controlMethod: String, controlData: String, expeditionId: String, expeditionType: String }
 * ```
 *
 * @constructor Creates an instance of this [JsonAdapter] from a [Moshi] object
 */
class BoxValidationApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BoxValidationApiModel>() {
    /**
     * Option positions 0 to 3 must stay in step with the when branches in fromJson; reordering one
     * without the other would put values into the wrong property.
     */
    private val options = JsonReader.Options.of("control_method", "control_data", "expedition_id", "expedition_type")
    /**
     * One String delegate is reused for all four fields, since they share a type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "controlMethod")

    override fun fromJson(reader: JsonReader): BoxValidationApiModel {
        var controlMethod: String? = null
        var controlData: String? = null
        var expeditionId: String? = null
        var expeditionType: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"control_method":"m","control_data":"d","expedition_id":"e"} fills three
            // locals, and the missing expedition_type is reported after endObject rather than
            // here.
            when (reader.selectName(options)) {
                0 -> {
                    controlMethod = this.stringAdapter.fromJson(reader)
                    if (controlMethod == null) {
                        throw Util.unexpectedNull("controlMethod", "control_method", reader)
                    }
                }
                1 -> {
                    controlData = this.stringAdapter.fromJson(reader)
                    if (controlData == null) {
                        throw Util.unexpectedNull("controlData", "control_data", reader)
                    }
                }
                2 -> {
                    expeditionId = this.stringAdapter.fromJson(reader)
                    if (expeditionId == null) {
                        throw Util.unexpectedNull("expeditionId", "expedition_id", reader)
                    }
                }
                3 -> {
                    expeditionType = this.stringAdapter.fromJson(reader)
                    if (expeditionType == null) {
                        throw Util.unexpectedNull("expeditionType", "expedition_type", reader)
                    }
                }
                -1 -> {
                    // Unmatched keys are consumed name first, then value, so the reader is left on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run in declaration order, so when several keys are absent only the first
        // missing one in this order is reported.
        if (controlMethod == null) {
            throw Util.missingProperty("controlMethod", "control_method", reader)
        }

        if (controlData == null) {
            throw Util.missingProperty("controlData", "control_data", reader)
        }

        if (expeditionId == null) {
            throw Util.missingProperty("expeditionId", "expedition_id", reader)
        }

        if (expeditionType == null) {
            throw Util.missingProperty("expeditionType", "expedition_type", reader)
        }

        return BoxValidationApiModel(controlMethod, controlData, expeditionId, expeditionType)
    }

    override fun toJson(writer: JsonWriter, value_: BoxValidationApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("control_method")
        this.stringAdapter.toJson(writer, value_.controlMethod)

        writer.name("control_data")
        this.stringAdapter.toJson(writer, value_.controlData)

        writer.name("expedition_id")
        this.stringAdapter.toJson(writer, value_.expeditionId)

        writer.name("expedition_type")
        this.stringAdapter.toJson(writer, value_.expeditionType)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BoxValidationApiModel)"
    }
}
