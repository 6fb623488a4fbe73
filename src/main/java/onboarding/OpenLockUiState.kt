package onboarding

/**
 * The keypad's onboarding sheet: whether its preference is being read or written (its buttons
 * wait), and whether its secondary action, the skip, is left out.
 */
data class OpenLockUiState(
    val isLoading: Boolean,
    val hideSecondaryAction: Boolean,
)
