/*
 * Converts between JSON objects and TransferDetailApiModel using Moshi's streaming reader and
 * writer. fromJson matches the keys origin_user, consumed and transaction against a prebuilt
 * option table, hands each value to a nested adapter obtained from the Moshi instance, and skips
 * any other key. A bit mask records whether consumed appeared. If it did, the primary constructor
 * is called; otherwise a defaults-aware constructor is found by reflection, cached in
 * constructorRef and reused. toJson writes the three keys back in a fixed order.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferDetailApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferDetailApiModel>() {

    /**
     * selectName returns the index of a matched key in this table (0 origin_user, 1 consumed, 2
     * transaction) or -1, so this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "origin_user",
        "consumed",
        "transaction",
    )

    private val transferDetailUserApiModelAdapter: JsonAdapter<TransferDetailUserApiModel> =
        moshi.adapter(
            TransferDetailUserApiModel::class.java,
            emptySet(),
            "originUser",
        )
    /**
     * Primitive boolean adapter; consumed is the only property tracked in the mask, because it is
     * the only one whose absence does not throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "consumed")
    private val transferTransactionApiModelAdapter: JsonAdapter<TransferTransactionApiModel> =
        moshi.adapter(
            TransferTransactionApiModel::class.java,
            emptySet(),
            "transaction",
        )

    @Volatile
    private var constructorRef: Constructor<TransferDetailApiModel>? = null

    override fun fromJson(reader: JsonReader): TransferDetailApiModel {
        var originUser: TransferDetailUserApiModel? = null
        var consumed: Boolean = false
        var transaction: TransferTransactionApiModel? = null
        // Bit mask of defaulted parameters; cleared bits mark values read from the JSON
        var mask0 = -1
        reader.beginObject()
        // Keys may arrive in any order, a repeated key overwrites the earlier value, and an
        // explicit null for any known key throws through Util.unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, nested or not, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    originUser = transferDetailUserApiModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "originUser",
                                "origin_user",
                                reader,
                            )
                }
                1 -> {
                    consumed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("consumed", "consumed", reader)
                    // -3 clears only bit 1, the bit for consumed as parameter index 1: -1 and -3 =
                    // -3.
                    mask0 = mask0 and -3
                }
                2 -> {
                    transaction = transferTransactionApiModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "transaction",
                                "transaction",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Example: {"origin_user":{...},"consumed":true,"transaction":{...}} leaves mask0 at -3
        // and takes the direct call; with consumed absent, mask0 stays -1 and the reflective path
        // runs.
        if (mask0 == -3) {
            return TransferDetailApiModel(
                originUser =
                    originUser
                            ?: throw Util.missingProperty("originUser", "origin_user", reader),
                consumed = consumed,
                transaction =
                    transaction
                            ?: throw Util.missingProperty("transaction", "transaction", reader),
            )
        } else {
            // With bit 1 still set, the constructor taking an extra Int mask and a marker
            // parameter is used so the class can supply its own value for consumed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TransferDetailApiModel> =
                this.constructorRef
                        ?: TransferDetailApiModel::class.java.getDeclaredConstructor(
                                TransferDetailUserApiModel::class.java,
                                Boolean::class.javaPrimitiveType,
                                TransferTransactionApiModel::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            )
                            .also { this.constructorRef = it }
            // originUser and transaction have no such fallback: if either is missing,
            // Util.missingProperty throws before the constructor runs.
            return localConstructor.newInstance(
                originUser ?: throw Util.missingProperty("originUser", "origin_user", reader),
                consumed,
                transaction ?: throw Util.missingProperty("transaction", "transaction", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransferDetailApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, in the same order as the options table, with
        // each value handed to its nested adapter.
        writer.beginObject()
        writer.name("origin_user")
        transferDetailUserApiModelAdapter.toJson(writer, value_.originUser)
        writer.name("consumed")
        booleanAdapter.toJson(writer, value_.consumed)
        writer.name("transaction")
        transferTransactionApiModelAdapter.toJson(writer, value_.transaction)
        writer.endObject()
    }

    /**
     * The 44 given to buildString is the exact length of the result: 21 for
     * "GeneratedJsonAdapter(", 22 for the class name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("TransferDetailApiModel").append(')')
        }
}
