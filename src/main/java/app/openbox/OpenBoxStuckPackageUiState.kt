/*
 * Immutable UI state pairing a ScreenState, default START, with an isLock1 flag, default false.
 */
package app.openbox

import openbox.ScreenState

data class OpenBoxStuckPackageUiState(
    val screenState: ScreenState = ScreenState.START,
    val isLock1: Boolean = false,
)
