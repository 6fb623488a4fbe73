/*
 * Encodes enum constants as their lowercase names and decodes JSON strings back by
 * case-insensitive name match. When no constant matches, it returns the supplied unknownValue.
 * Decoding works only through a JsonDecoder on a string primitive; any other input is logged and
 * thrown as SerializationException.
 */
package zendesk.core.android.internal.serializer

import android.util.Log
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import metrics.trace.N_2

/**
 * Serializer for the enum classes.
 * Will try to deserialize the JsonElement into an enum of type [T].
 * If no enum constant matches, it will use the [unknownValue].
 */
internal class EnumSerializer<T : Enum<T>>(
    private val enumType: Array<T>,
    private val unknownValue: T
) : KSerializer<T> {
    override val descriptor: SerialDescriptor
        get() = N_2.k(enumType.javaClass.name)

    override fun serialize(encoder: Encoder, value: T) {
        // The lowercasing is undone on read because deserialize ignores case, so a constant IMAGE
        // written as "image" decodes back to IMAGE.
        encoder.encodeString(value.name.lowercase())
    }

    @Suppress("ThrowsCount")
    override fun deserialize(decoder: Decoder): T {
        if (decoder !is JsonDecoder) {
            Log.e(LOG_TAG, EXPECTED_JSON_DECODER_FAILURE)
            throw SerializationException(EXPECTED_JSON_DECODER_FAILURE)
        }

        val v: JsonElement = decoder.decodeJsonElement()
        // Numbers, booleans, null, objects and arrays are rejected, but a quoted "1" passes
        // because only the string flag is checked.
        if (!(v is JsonPrimitive && v.isString)) {
            Log.e(LOG_TAG, JSON_STRING_DESERIALIZATION_FAILURE)
            throw SerializationException(JSON_STRING_DESERIALIZATION_FAILURE)
        }
        // Both "Image" and "IMAGE" give IMAGE, while an unlisted name yields unknownValue rather
        // than an error.
        return enumType.firstOrNull { it.name.equals(v.content, ignoreCase = true) } ?: unknownValue
    }

    companion object {
        private const val LOG_TAG = "EnumSerializer"
        private const val EXPECTED_JSON_DECODER_FAILURE = "Expected JsonDecoder"
        private const val JSON_STRING_DESERIALIZATION_FAILURE = "Failed to deserialize JSON string"
    }
}
