/*
 * Zero-argument function object that does nothing and returns Unit.
 */
package app.lock.dialogs

private object EmptyActionLambda : Function0<Unit> {
    override fun invoke() = Unit
}
