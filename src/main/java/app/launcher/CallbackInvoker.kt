/*
 * Lets a plain callback be invoked like a suspend function, running it directly.
 */
package app.launcher

internal class CallbackInvoker(
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        callback()
    }
}
