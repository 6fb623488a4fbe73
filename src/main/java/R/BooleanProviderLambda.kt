/*
 * Reports whether the owner's current value is specified; kind 0 and every other kind give the
 * same answer.
 */
package R

import util.isSpecified
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BooleanProviderLambda(private val owner: UiEvent, private val kind: Int) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = when (kind) {
        0 -> isSpecified(owner.value())
        else -> isSpecified(owner.value())
    }
}
