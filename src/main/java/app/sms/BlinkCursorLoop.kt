/*
 * Suspends for 600 ms, then inverts visibleState once, so each call toggles the cursor's
 * visibility a single time.
 */
package app.sms

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun BlinkCursorLoop(visibleState: MutableState<Boolean>) {
    delay(600)
    visibleState.value = !visibleState.value
}
