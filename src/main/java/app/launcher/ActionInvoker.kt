/*
 * Wraps a no-argument callback so it can be called as a suspend function.
 */
package app.launcher

internal class ActionInvoker(
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        callback()
    }
}
