package app.history.state

/** A page of the history failed to load; the screen offers to load it again. */
object HistoryRefreshEvent : HistoryEvent()
