/*
 * Converts TransactionProductApiModel to and from a JSON object through Moshi. fromJson walks the
 * object's keys and decodes each one with one of four delegate adapters, where fields of the same
 * type share an adapter. It then checks that all eight keys were seen before it builds the model.
 * toJson writes every field under its JSON name in a fixed order. A JSON null or an absent key for
 * any field throws an exception instead of falling back to a default.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionProductApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionProductApiModel>() {

    /**
     * The order must match the when indices in fromJson: id is 0 and order is 7.
     */
    private val options = JsonReader.Options.of(
        "id", "quantity", "price", "category", "name", "description", "image", "order"
    )

    /**
     * Shared by id and category, which are both Long fields.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.java, emptySet(), "id"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "quantity"
    )

    private val doubleAdapter = moshi.adapter<Double>(
        Double::class.java, emptySet(), "price"
    )

    /**
     * One String adapter serves name, description and image.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): TransactionProductApiModel {
        var id: Long? = null
        var quantity: Int? = null
        var price: Double? = null
        var category: Long? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        // Nullable locals mark keys not yet seen, so a null left after the loop means that key was
        // absent.
        var order: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws here, at the reader's current path,
                // before the next key is read.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> category = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                6 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                7 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    // Keys outside the options list are skipped along with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with every key except image gets through the loop and then fails
        // here with a missing-property error that names image.
        return TransactionProductApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
        )
    }

    /**
     * A null value throws, so a caller that wants null written out must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: TransactionProductApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed and does not depend on the key order of any input.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("category")
        longAdapter.toJson(writer, value.category)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(TransactionProductApiModel)") }
}
