/*
 * Shared zero-argument function that does nothing and returns Unit.
 */
package app.lock.dialogs

private object UnitResultLambda : Function0<Unit> {
    override fun invoke() = Unit
}
