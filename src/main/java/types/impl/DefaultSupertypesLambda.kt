/*
 * A single shared function that ignores its boolean argument and returns a new Supertypes built
 * from ComposeErrors.listOf(ErrorUtils.d).
 */
package types.impl

import home.presentation.mappers.ComposeErrors
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object DefaultSupertypesLambda : Lambda<Supertypes>(1),
    Function1<Boolean, Supertypes> {
    override fun invoke(boolean: Boolean): Supertypes =
        Supertypes(ComposeErrors.listOf(ErrorUtils.d))

}
