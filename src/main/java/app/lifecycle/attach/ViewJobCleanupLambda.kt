/*
 * Coroutine body launched by ViewAttachListener.relaunchJob; it repeats the detach teardown for
 * the current owner, then clears the owner so later attach and detach callbacks skip it.
 */
package app.lifecycle.attach

import androidx.lifecycle.C_2
import kotlinx.coroutines.CoroutineScope

class ViewJobCleanupLambda(private val owner: ViewAttachListener) {
    suspend fun invoke(scope: CoroutineScope) {
        owner.owner?.let { obs ->
            obs.job.cancel()
            val lifecycle = obs.lifecycle
            val current = obs.currentState
            if (current is C_2) {
                lifecycle.c(current)
            }
            lifecycle.c(obs)
        }
        owner.owner = null
    }
}
