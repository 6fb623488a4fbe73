package state

/** The retry tutorial's state: the step that it shows, from 1. */
data class RetryOpenLockTutorialUiState(val step: Int)
