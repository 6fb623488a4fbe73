package app.history.state

/** A row of the history list: a month's header or one past collection. */
sealed class CollectionStatus
