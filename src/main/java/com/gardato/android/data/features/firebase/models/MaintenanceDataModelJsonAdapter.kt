/*
 * Reads and writes MaintenanceDataModel as a JSON object with keys active and
 * estimated_ending_date, using Boolean and LocalDateTime adapters fetched from the Moshi instance
 * when this adapter is built. Since the model carries @JsonClass(generateAdapter = true), Moshi
 * finds this class by its name. fromJson accepts the keys in any order and builds the model at the
 * end; toJson writes both keys even when the date is null.
 */
package com.gardato.android.data.features.firebase.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class MaintenanceDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaintenanceDataModel>() {
    /**
     * Indexes 0 and 1 are what selectName returns for these two keys, and they match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "active",
            "estimated_ending_date",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "active",
        )

    /**
     * The Moshi instance must provide a LocalDateTime adapter; that adapter alone decides the
     * date's text form and how a null date is written.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "estimatedEndingDate",
        )

    override fun fromJson(
        reader: JsonReader,
    ): MaintenanceDataModel {
        var active: Boolean? = null
        var estimatedEndingDate: LocalDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; an unknown key gives -1, and its name
            // and value are skipped.
            when (reader.selectName(options)) {
                0 ->
                    active =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "active",
                            "active",
                            reader,
                        )
                1 -> estimatedEndingDate = localDateTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent active key throws here, while an absent estimated_ending_date stays null.
        return MaintenanceDataModel(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            estimatedEndingDate = estimatedEndingDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MaintenanceDataModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(
            writer,
            value.active,
        )
        writer.name("estimated_ending_date")
        localDateTimeAdapter.toJson(
            writer,
            value.estimatedEndingDate,
        )
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 characters of prefix, 20 of model name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("MaintenanceDataModel")
            append(')')
        }
}
