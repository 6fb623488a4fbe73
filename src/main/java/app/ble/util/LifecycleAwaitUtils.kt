/*
 * Suspends until a lifecycle gets a resume event, returning at once if it is already at least
 * STARTED. A kind-0 BleStateObserver resumes the continuation, and the finally block removes that
 * observer whether the wait completes or is cancelled.
 */
package app.ble.util

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleAwaitUtils {
    suspend fun awaitAtLeastStarted(lifecycle: Lifecycle) {
        if (lifecycle.currentState >= Lifecycle.State.STARTED) return
        var observer: BleStateObserver? = null
        try {
            suspendCancellableCoroutine<Unit> {
                val started = BleStateObserver(it, 0)
                observer = started
                lifecycle.addObserver(started)
            }
        } finally {
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
