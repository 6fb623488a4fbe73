/*
 * Launches the stored callback for one entry's single permission; the entry must be a
 * DismissHandler, and a missing callback throws IllegalStateException.
 */
package app.launcher

import permissions.DismissHandler
import app.permission.PermissionEntry

internal class SingleLauncherLambda(val entry: PermissionEntry) {
    suspend operator fun invoke() {
        val state = entry as DismissHandler
        val callback = state.callback
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
        callback.launch(state.permission)
    }
}
