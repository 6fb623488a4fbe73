/*
 * Singleton no-op callback, usable wherever a () -> Unit is required.
 */
package app.gardato.dialog

object CloseNoOp : () -> Unit {
    override fun invoke() = Unit
}
