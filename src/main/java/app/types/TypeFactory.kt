package app.types

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeFactory {
    /**
     * The type raw<typeArguments>, for looking up a JSON adapter.
     */
    @JvmStatic
    fun parameterized(raw: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(raw, *typeArguments)
}
