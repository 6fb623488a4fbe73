package app.openbox

import app.screen.ScreenState

/**
 * Defaults describe the initial screen state, with isLock1 off.
 */
data class OpenBoxStuckPackageUiState(
    val screenState: ScreenState = OpenBoxScreenStates.Initial,
    val isLock1: Boolean = false,
)
