/*
 * Wraps a Java reflection field in ReflectJavaField, as a function object for mapping.
 */
package reflect

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

internal object JavaFieldWrapper: (Field) -> ReflectJavaField {
  override fun invoke(field: Field): ReflectJavaField {
    return ReflectJavaField(field)
  }
}
