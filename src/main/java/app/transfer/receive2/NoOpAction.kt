/*
 * Shared no-argument callback that does nothing, for callers needing a () -> Unit.
 */
package app.transfer.receive2

object NoOpAction : (() -> Unit) {
    override fun invoke() {
    }
}
