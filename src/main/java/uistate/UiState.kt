package uistate

/** What a screen shows: its content, or an error message. */
sealed class UiState<out T> {
    data class Rendering<T>(val data: T) : UiState<T>()

    data class Error(val message: UiMessage) : UiState<Nothing>()
}

/** A message for the user, by its string resource. */
data class UiMessage(val string: Int)
