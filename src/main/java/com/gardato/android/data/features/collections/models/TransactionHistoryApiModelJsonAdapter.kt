/*
 * Reads and writes TransactionHistoryApiModel as a JSON object through Moshi. fromJson matches
 * each key against the options table and hands the value to a delegate adapter for its type. It
 * builds the model only after the whole object has been read. toJson writes the four keys in a
 * fixed order. The delegate adapters are created once from the supplied Moshi instance and reused
 * on every call.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class TransactionHistoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionHistoryApiModel>() {

    /**
     * Positions here match the when branches in fromJson, with action at 0 and transaction at 3,
     * so reordering this list breaks that mapping.
     */
    private val options = JsonReader.Options.of(
        "action", "executed_by", "executed_at", "transaction"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "action"
    )

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(), "executedBy"
    )

    private val nullableLocalDateTimeAdapter = moshi.adapter<LocalDateTime?>(
        LocalDateTime::class.java, emptySet(), "executedAt"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.java, emptySet(), "transaction"
    )

    override fun fromJson(reader: JsonReader): TransactionHistoryApiModel {
        var action: String? = null
        var executedBy: Long? = null
        var executedAt: LocalDateTime? = null
        // Every local starts null, so after the loop a key that never appeared in the JSON can be
        // told apart and reported as missing.
        var transaction: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                // executed_by and executed_at accept a JSON null and stay null when the key is
                // absent, because the constructor takes them as nullable.
                1 -> executedBy = nullableLongAdapter.fromJson(reader)
                2 -> executedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> transaction = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transaction", "transaction", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields sent by
                    // the server don't make decoding fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TransactionHistoryApiModel(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            executedBy = executedBy,
            executedAt = executedAt,
            transaction = transaction ?: throw Util.missingProperty("transaction", "transaction", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionHistoryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("executed_by")
        nullableLongAdapter.toJson(writer, value.executedBy)
        writer.name("executed_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.executedAt)
        writer.name("transaction")
        longAdapter.toJson(writer, value.transaction)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(TransactionHistoryApiModel)") }
}
