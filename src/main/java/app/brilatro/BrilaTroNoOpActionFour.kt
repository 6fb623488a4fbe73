/*
 * Singleton no-op action; invoking it does nothing and returns Unit.
 */
package app.brilatro

import kotlin.jvm.internal.Lambda

object BrilaTroNoOpActionFour : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
    }
}
