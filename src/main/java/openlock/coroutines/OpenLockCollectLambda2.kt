/*
 * Passes one open-lock event to the view model's eventChannel, suspending for as long as send
 * does.
 */
package openlock.coroutines

import app.openlock.OpenLockEvent
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel

internal suspend fun OpenLockCollectLambda2(openLockViewModel: OpenLockViewModel, event: OpenLockEvent) {
        openLockViewModel.eventChannel.send(event)
}
