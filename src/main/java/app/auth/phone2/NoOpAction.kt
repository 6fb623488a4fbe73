/*
 * Shared stateless callback for any slot needing a () -> Unit that does nothing.
 */
package app.auth.phone2

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
