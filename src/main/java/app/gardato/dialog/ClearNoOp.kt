/*
 * Shared singleton callback that does nothing, for any () -> Unit parameter.
 */
package app.gardato.dialog

object ClearNoOp : () -> Unit {
    override fun invoke() = Unit
}
