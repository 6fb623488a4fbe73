/*
 * Suspend function object that fires a long-press haptic pulse when a screen state is present and
 * ignores its coroutine scope argument.
 */
package app.ui.compose3

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.stuck.ScreenState
import kotlinx.coroutines.CoroutineScope

class DismissSuspendAction(
    private val target: ScreenState?,
    private val callbackHolder: HapticFeedback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null target makes the call a no-op.
        target?.let {
            callbackHolder.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}
