/*
 * Shared do-nothing callback that takes no arguments.
 */
package app.lock.dialogs

private object NoOpLambda : Function0<Unit> { override fun invoke() = Unit }
