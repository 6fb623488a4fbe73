/*
 * No-op singleton, usable wherever a () -> Unit callback is needed.
 */
package app.gardato.dialog

object RetryNoOp : () -> Unit {
    override fun invoke() = Unit
}
