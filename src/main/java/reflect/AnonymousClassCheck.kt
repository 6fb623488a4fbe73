/*
 * Treats a class as anonymous when its simple name is empty.
 */
package reflect

internal object AnonymousClassCheck : (Class<*>) -> Boolean {
  override fun invoke(c: Class<*>): Boolean {
    return c.simpleName.isEmpty()
  }
}
