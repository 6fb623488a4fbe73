/*
 * Returns a parameterized type's actual type arguments as a fixed-size list view over the returned
 * array.
 */
package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal object TypeArgumentsExtractor: (ParameterizedType) -> List<Type> {
  override fun invoke(type: ParameterizedType): List<Type> {
    return type.actualTypeArguments.asList()
  }
}
