package help

/**
 * The no-parcels help's state: the phone of the signed-in user, which the help reminds them of,
 * and whether a call (the user's data, the logout) is running.
 */
data class HelpUiState(
    val userPhone: String,
    val isLoading: Boolean,
)
