/*
 * A single shared function that maps a KotlinType to its toString() text for any caller needing a
 * Function1 from type to string.
 */
package types.impl

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object TypeToStringLambda : Lambda<String>(1),
    Function1<KotlinType, String> {
    override fun invoke(type: KotlinType): String {
        return type.toString()
    }
}
