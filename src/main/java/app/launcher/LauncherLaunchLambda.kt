/*
 * Treats the request as its state, collects the permission of each granted entry into an array and
 * launches them together through the stored callback.
 */
package app.launcher

import permissions.DismissHandler
import app.permission.PermissionRequest
import permissions.PermissionState

internal class LauncherLaunchLambda(val request: PermissionRequest) {
    suspend operator fun invoke() {
        val state = request as PermissionState
        // A missing callback throws IllegalStateException before anything is launched.
        val callback = state.callback
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")

        state.grantedPermissions
            .map { (it as DismissHandler).permission }
            .toTypedArray()
            .let(callback::launch)
    }
}
