/*
 * Lazy factory yielding a false-initialised state under the default value policy.
 */
package app.ui.compose6

import app.translations.CoroutineUtils
import runtime.ValuePolicy

object DefaultFalseProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return CoroutineUtils.stateOf(false, ValuePolicy.Default)
    }
}
