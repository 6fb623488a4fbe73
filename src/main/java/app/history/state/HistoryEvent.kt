package app.history.state

/** One-off events of the history screen. */
sealed class HistoryEvent
