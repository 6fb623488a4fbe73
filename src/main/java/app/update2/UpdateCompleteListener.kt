/*
 * When task.k() holds, this listener takes the ActivityResultEvent from task.i() and launches the
 * update flow for the given type and request code. The start is reported to the caller while the
 * host's lifecycle is at or above RESUMED. Setting flowStarted keeps one event from launching the
 * flow twice. Any exception raised along the way goes to onError.
 */
package app.update2

import androidx.lifecycle.t_2
import app.appupdate.ActivityResultEvent
import app.appupdate.UpdateOptions
import app.tasks.CompleteListener
import com.google.android.gms.tasks.Task

class UpdateCompleteListener(
    private val host: InAppUpdateObserver,
    private val updateType: Int,
    private val requestCode: Int,
    private val onUpdateStarted: (Int) -> Unit,
    private val onError: (Exception) -> Unit
) : CompleteListener {

    override fun onComplete(task: Task<*>) {
        if (!task.k()) return
        try {
            val e = task.i() as ActivityResultEvent?
            val activity = host.activity
            // Bit 1: update type set, bit 2: asset pack deletion flag set
            val setProperties = 0 or 1 or 2 or 2
            if (setProperties != 3) {
                val missing = StringBuilder()
                if ((setProperties and 1) == 0) {
                    missing.append(" appUpdateType")
                }
                if ((setProperties and 2) == 0) {
                    missing.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            val options = UpdateOptions(updateType, true)
            // flowStarted is set before launching, so a later completion carrying the same event
            // skips the launch.
            if (activity != null && e != null && e.intentFor(options) != null && !e.flowStarted) {
                e.flowStarted = true
                activity.startIntentSenderForResult(e.intentFor(options).intentSender, requestCode, null, 0, 0, 0, null)
            }
            // The start is reported even when nothing was launched, as long as host.lifecycle.b()
            // is at least t_2.RESUMED.
            if (host.lifecycle.b() >= t_2.RESUMED) onUpdateStarted(updateType)
        } catch (exception: Exception) {
            // This catches cast and launch failures alike and hands them to onError instead of
            // rethrowing them.
            onError(exception)
        }
    }
}
