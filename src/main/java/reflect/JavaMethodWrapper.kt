/*
 * Wraps a Java reflection method in ReflectJavaMethod, as a reusable function object for mapping.
 */
package reflect

import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod

internal object JavaMethodWrapper : (Method) -> ReflectJavaMethod {
  override fun invoke(method: Method): ReflectJavaMethod {
    return ReflectJavaMethod(method)
  }
}
