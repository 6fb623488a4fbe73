/*
 * Wraps a Java reflection constructor in ReflectJavaConstructor, as a function object that can be
 * passed to mapping calls.
 */
package reflect

import java.lang.reflect.Constructor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

internal object ConstructorWrapper : (Constructor<*>) -> ReflectJavaConstructor {
  override fun invoke(constructor: Constructor<*>): ReflectJavaConstructor {
    return ReflectJavaConstructor(constructor)
  }
}
