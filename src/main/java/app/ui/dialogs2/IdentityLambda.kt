/*
 * Casts its argument to Number and returns its Int value, so 2.9 gives 2. FIRST and SECOND are
 * shared instances built with index 0 and 1.
 */
package app.ui.dialogs2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IdentityLambda(private val index: Int) : Lambda<Any>(1), Function1<Any, Any> {

	override fun invoke(p1: Any): Any {
		val intValue = (p1 as Number).toInt()
		return intValue
	}

	companion object {
		@JvmField
		val FIRST = IdentityLambda(0)

		@JvmField
		val SECOND = IdentityLambda(1)
	}
}
