/*
 * Converts LockersUnassignApiModel to and from JSON with Moshi, mapping opened_box and
 * expedition_id to openedBox and expeditionId. Reading records in a bit mask whether opened_box
 * was seen, then uses either the plain constructor or a cached reflective one that applies the
 * default. Writing emits both names in a fixed order.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LockersUnassignApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<LockersUnassignApiModel>() {
    /**
     * selectName returns indices in this order: 0 for opened_box, 1 for expedition_id, and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opened_box", "expedition_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "openedBox"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expeditionId")

    @Volatile
    private var constructorRef: Constructor<LockersUnassignApiModel>? = null

    override fun fromJson(reader: JsonReader): LockersUnassignApiModel {
        var openedBox: String? = null
        var expeditionId: String? = null
        // Every bit starts set, meaning use the default. Reading opened_box clears bit 0, so -1
        // means it was absent and -2 means it was present.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null also clears the bit, so openedBox becomes null rather
                    // than its default.
                    openedBox = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x2
                }

                // A present but null expedition_id fails here; an absent one fails later with
                // missingProperty.
                1 -> expeditionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expeditionId",
                    "expedition_id",
                    reader
                )
            }
        }

        reader.endObject()
        if (mask0 == -0x2) {
            return LockersUnassignApiModel(
                openedBox = openedBox,
                expeditionId = expeditionId
                    ?: throw Util.missingProperty("expeditionId", "expedition_id", reader)
            )
        }

        // opened_box was absent: use the synthetic constructor so its default value applies
        val localConstructor: Constructor<LockersUnassignApiModel> = constructorRef
            ?: LockersUnassignApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // For example, {"expedition_id":"E1"} leaves mask0 at -1, so openedBox takes its default.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            openedBox,
            expeditionId ?: throw Util.missingProperty("expeditionId", "expedition_id", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockersUnassignApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("opened_box")
        nullableStringAdapter.toJson(writer, value_.openedBox)
        writer.name("expedition_id")
        stringAdapter.toJson(writer, value_.expeditionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LockersUnassignApiModel").append(')')
    }
}
