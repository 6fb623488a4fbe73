package app.ui.state

/** What the phone's use cases are asked to act on. */
sealed class UiEvent
