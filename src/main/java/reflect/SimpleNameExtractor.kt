/*
 * Returns null unless Name.k accepts the class's simple name; otherwise returns Name.j applied to
 * that name.
 */
package reflect

import kotlin.reflect.jvm.internal.impl.name.Name

internal object SimpleNameExtractor : (Class<*>) -> Name? {
  override fun invoke(c: Class<*>): Name? {
    val nameString = c.simpleName
    return if (!Name.k(nameString)) {
      null
    } else {
      Name.j(nameString)
    }
  }
}
