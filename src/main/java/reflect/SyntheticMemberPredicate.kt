/*
 * Tests whether a reflected member is synthetic, for use as a predicate.
 */
package reflect

import java.lang.reflect.Member

internal object SyntheticMemberPredicate : (Member) -> Boolean {
  override fun invoke(method: Member): Boolean {
    return method.isSynthetic
  }
}
