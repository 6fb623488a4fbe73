/*
 * Singleton callback whose invoke does nothing, for () -> Unit parameters.
 */
package app.gardato.dialog

object ResetNoOp : () -> Unit {
    override fun invoke() = Unit
}
