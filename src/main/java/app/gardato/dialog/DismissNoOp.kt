/*
 * No-op singleton callback for parameters that require a () -> Unit.
 */
package app.gardato.dialog

object DismissNoOp : () -> Unit {
    override fun invoke() = Unit
}
