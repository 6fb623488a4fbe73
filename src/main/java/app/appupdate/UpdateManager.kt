package app.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.gms.tasks.Task

/** The store's in-app update manager. */
typealias UpdateManager = AppUpdateManager

/** The manager's install state listeners. */
val UpdateManager.listeners: UpdateListeners
    get() = UpdateListeners(this)

/** The update offered for the running app, and its download state. */
fun UpdateManager.requestUpdateInfo(): Task<AppUpdateInfo> = appUpdateInfo

class UpdateListeners(private val manager: UpdateManager) {
    fun register(listener: InstallStateUpdatedListener) = manager.registerListener(listener)

    fun unregister(listener: InstallStateUpdatedListener) = manager.unregisterListener(listener)
}
