/*
 * Shared no-argument callback that does nothing, for slots needing a () -> Unit.
 */
package app.phone.verification

object EmptyUnitAction : (() -> Unit) {
    override fun invoke() {
    }
}
