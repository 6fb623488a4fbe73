/*
 * Ties the Play in-app update flow to a lifecycle. Callback a registers this object as an
 * install-state listener and requests current update info. Callback e unregisters it. Both lock on
 * the update manager. Install state changes are reported as their status. Whenever a download is
 * found finished, the caller receives a function that completes the update, so installing waits on
 * the caller invoking it.
 */
package app.update2

import androidx.lifecycle.Lifecycle
import app.appupdate.UpdateManager
import app.appupdate.listeners
import app.appupdate.requestUpdateInfo
import app.dynamiclink.SuccessCallback
import app.installstate.InstallStateListener
import app.tasks.CallbackExecutors
import app.tasks.addSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

class InAppUpdateObserver(
    val appUpdateManager: UpdateManager,
    val activity: androidx.fragment.app.D_2,
    val lifecycle: androidx.lifecycle.u_2,
    val onInstallStateChanged: (Number) -> Unit,
    val onUpdateDownloaded: (() -> Unit) -> Unit,
) : androidx.lifecycle.f_2, InstallStateListener {

    override fun a(owner: androidx.lifecycle.D_2) {
        // Registering and unregistering both lock the same manager, so the two never change its
        // listener set at the same time.
        synchronized(appUpdateManager) { appUpdateManager.listeners.register(this) }
        // The result is delivered on the main executor, so onUpdateInfo reads the lifecycle state
        // on the main thread.
        appUpdateManager.requestUpdateInfo().addSuccessListener(
            CallbackExecutors.main,
            SuccessCallback(3, ::onUpdateInfo),
        )
    }

    override fun g(owner: androidx.lifecycle.D_2) = Unit

    override fun b(owner: androidx.lifecycle.D_2) = super.b(owner)

    override fun j(owner: androidx.lifecycle.D_2) = Unit

    override fun e(owner: androidx.lifecycle.D_2) {
        synchronized(appUpdateManager) { appUpdateManager.listeners.unregister(this) }
    }

    override fun u(owner: androidx.lifecycle.D_2) = super.u(owner)

    /**
     * An update that finished downloading earlier is offered for install, but only while the
     * screen is resumed, so one found in the background waits for the next resume.
     */
    private fun onUpdateInfo(info: Any?) {
        if ((info as AppUpdateInfo).installStatus() == InstallStatus.DOWNLOADED &&
            lifecycle.currentState >= Lifecycle.State.RESUMED
        ) {
            onUpdateDownloaded { appUpdateManager.completeUpdate() }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Every status, DOWNLOADED included, is reported before completion is offered.
        onInstallStateChanged(state.installStatus())
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Unlike onUpdateInfo, no lifecycle check is made here, so a download that finishes
            // while the screen is paused is offered immediately.
            onUpdateDownloaded { appUpdateManager.completeUpdate() }
        }
    }
}
