// R8's name for com.squareup.moshi.JsonReader, with the members the adapters call under their R8
// names.
package Pe

import com.squareup.moshi.JsonReader

typealias x_2 = JsonReader

/** beginObject */
fun x_2.b() = beginObject()

/** endObject */
fun x_2.f() = endObject()

/** hasNext */
fun x_2.j(): Boolean = hasNext()

/** selectName: the index of the next key in options, or -1 when it is not one of them. */
fun x_2.c0(options: v_2): Int = selectName(options.options)

/** skipName */
fun x_2.e0() = skipName()

/** skipValue */
fun x_2.g0() = skipValue()
