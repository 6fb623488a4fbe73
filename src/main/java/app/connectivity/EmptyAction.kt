/*
 * Shared no-argument callback whose invoke does nothing and returns Unit.
 */
package app.connectivity

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
