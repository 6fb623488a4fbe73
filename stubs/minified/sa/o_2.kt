// An R8 class holding static helpers of several libraries, under their R8 names.
package sa

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object o_2 {
    /** Moshi's Types.newParameterizedType: rawType applied to typeArguments. */
    fun m0(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
}
