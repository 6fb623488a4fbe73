// R8's name for com.squareup.moshi.internal.Util, with the members called under their R8 names.
package Re

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

object c_2 {
    /** No qualifier annotations. */
    @JvmField
    val a: Set<Annotation> = Util.NO_ANNOTATIONS

    /** The error for a required property whose key never appeared. */
    fun g(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)

    /** The error for a non-null property read as JSON null. */
    fun m(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)
}
