/*
 * Reports whether a reflected field, method or constructor is marked synthetic.
 */
package reflect

import java.lang.reflect.Member

internal object SyntheticMemberFilter : (Member) -> Boolean {
  override fun invoke(member: Member): Boolean {
    return member.isSynthetic
  }
}
