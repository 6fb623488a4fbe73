// R8's name for com.squareup.moshi.Moshi; L_2(builder) builds it from a Moshi.Builder.
package Pe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

typealias L_2 = Moshi

/**
 * Moshi(builder) is package-private in Moshi, so the call goes through build(). The type parameter
 * only keeps this function from clashing with that hidden constructor.
 */
fun <B : Moshi.Builder> L_2(builder: B): Moshi = builder.build()

/**
 * The adapter for a class, with its qualifier annotations; fieldName only names it in errors. The
 * class may be a nullable javaPrimitiveType, as from Java; Moshi refuses a null one. Both overloads
 * take a nullable type, so that the class one stays the more specific.
 */
fun <T> L_2.c(type: Class<out T>?, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
    adapter(type, annotations, fieldName)

/** The adapter for a type, with its qualifier annotations; fieldName only names it in errors. */
fun <T> L_2.c(type: Type?, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
    adapter(type, annotations, fieldName)
