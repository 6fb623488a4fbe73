/*
 * Converts ReturnLocationApiModel to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table and stores each value in a nullable
 * local. Once the object closes, it checks that all four values arrived before building the model.
 * toJson writes the same four keys in a fixed order and refuses a null model.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnLocationApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnLocationApiModel>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches 0 to 3 in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "address", "postal_code", "country")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id"
    )

    /**
     * Address, postal_code and country all share this adapter, since all three are non-null
     * strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "address"
    )

    override fun fromJson(reader: JsonReader): ReturnLocationApiModel {
        var id: Long? = null
        var address: String? = null
        var postalCode: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                2 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postalCode", "postal_code", reader)
                3 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "country", reader)
                -1 -> {
                    // Unknown keys make selectName return -1, and they are skipped along with
                    // their values, so extra fields from the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been read; for example,
        // {"id":1} fails on address.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (postalCode == null) {
            throw Util.missingProperty("postalCode", "postal_code", reader)
        }
        if (country == null) {
            throw Util.missingProperty("country", "country", reader)
        }
        return ReturnLocationApiModel(
            id = id,
            address = address,
            postalCode = postalCode,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value: ReturnLocationApiModel?) {
        if (value == null) {
            // This adapter cannot write null itself, so callers that need to write nulls must wrap
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 equals the length of the finished text, so the builder never grows.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("ReturnLocationApiModel")
            append(')')
        }
    }
}
