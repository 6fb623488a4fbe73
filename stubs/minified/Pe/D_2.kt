// R8's name for com.squareup.moshi.JsonWriter, with the members the adapters call under their R8
// names.
package Pe

import com.squareup.moshi.JsonWriter

typealias D_2 = JsonWriter

/** beginObject */
fun D_2.b(): JsonWriter = beginObject()

/** endObject */
fun D_2.g(): JsonWriter = endObject()

/** name */
fun D_2.l(name: String): JsonWriter = name(name)
