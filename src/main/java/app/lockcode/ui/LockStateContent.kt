/*
 * Maps a lock-code state object to the composable that displays it. Each function handles one
 * state family: CodeStatus for the open flow and LabeledAction for the return flow. Each handles a
 * code, a loading state and a retry state. The retry button calls the onRetry callback passed to
 * the constructor. Each branch sets its own test tag so UI tests can find which state is shown.
 */
package app.lockcode.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.openlock.CodeStatus
import app.openlock.LoadingState
import app.openlock.ShowCodeState
import app.openlock.TryAgainState
import openlockcode.showLockCode
import openlockui.LoadingPlaceholder
import openlockui.TryAgainButton
import app.lock.events.Code
import app.lock.events.LabeledAction
import app.lock.events.Loading2
import app.lock.events.TryAgain
import returnlockcode.LockCodeEntry
import returnlockui.LoadingIndicator
import returnlockui.RetryButton

class LockStateContent(private val kind: Int, private val onRetry: () -> Unit) {

    /**
     * Must run in a BoxScope, because the try-again branch centres its button with align. The code
     * and loading branches take no alignment and sit at the Box's default position.
     */
    @Composable
    fun BoxScope.CodeStatusContent(codeStatus: CodeStatus) {
        // The outer when has only an else branch, so every kind value takes the same path. Any
        // CodeStatus subtype not listed renders nothing.
        when (kind) {
            else -> when (codeStatus) {
                is ShowCodeState -> showLockCode(
                    modifier = Modifier.testTag("TestTagOpenLockShowCode"),
                    code = codeStatus.code
                )

                is LoadingState ->
                    LoadingPlaceholder(modifier = Modifier.testTag("TestTagOpenLockLoading"))

                is TryAgainState -> TryAgainButton(
                    modifier = Modifier.align(Alignment.Center).testTag("TestTagOpenLockTryAgain"),
                    onClick = remember(onRetry) { { onRetry() } }
                )

                else -> {}
            }
        }
    }

    /**
     * Mirrors CodeStatusContent for LabeledAction states, using its own components and tags that
     * start with TestTagReturn.
     */
    @Composable
    fun BoxScope.LabeledActionContent(lockCodeState: LabeledAction) {
        // Here too only else exists, and a LabeledAction that is not Code, Loading2 or TryAgain
        // shows nothing.
        when (kind) {
            else -> when (lockCodeState) {
                is Code -> LockCodeEntry(
                    modifier = Modifier.testTag("TestTagReturnOpenLockShowCode"),
                    code = lockCodeState.code
                )

                is Loading2 -> LoadingIndicator(
                    modifier = Modifier.testTag("TestTagReturnOpenLockLoading")
                )

                is TryAgain -> RetryButton(
                    modifier = Modifier.align(Alignment.Center).testTag("TestTagReturnOpenLockTryAgain"),
                    onClick = remember(onRetry) { { onRetry() } }
                )

                else -> {}
            }
        }
    }
}
