/*
 * Holds every supertype in allSupertypes plus a mutable supertypeList, which starts as
 * ComposeErrors.listOf(ErrorUtils.d) until something assigns it.
 */
package types.impl

import home.presentation.mappers.ComposeErrors
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class Supertypes(val allSupertypes: Collection<KotlinType>) {
    var supertypeList: List<KotlinType> = ComposeErrors.listOf(ErrorUtils.d)
}
