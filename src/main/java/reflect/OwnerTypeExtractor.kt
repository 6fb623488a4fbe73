/*
 * Returns a parameterized type's owner only when that owner is itself parameterized, otherwise
 * null.
 */
package reflect

import java.lang.reflect.ParameterizedType

internal object OwnerTypeExtractor : (ParameterizedType) -> ParameterizedType? {
  override fun invoke(type: ParameterizedType): ParameterizedType? = type.ownerType as? ParameterizedType
}
