package app.flow2

/**
 * The result is being loaded (or no longer is, when isLoading is false).
 */
data class Loading(val isLoading: Boolean) : ResultState<Nothing>()
