package app.collections

/** Argument for operation 6, which always reads the first page of recent collections. */
object GetRecentCollectionsRequest
