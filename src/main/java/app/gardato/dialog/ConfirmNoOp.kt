/*
 * Singleton callback whose invoke does nothing, passed where a () -> Unit is expected.
 */
package app.gardato.dialog

object ConfirmNoOp : () -> Unit {
    override fun invoke() = Unit
}
