package app.collections

/** Argument for operation 9: the zero-based page of the collections that ended in error. */
data class ErrorCollectionsRequest(val page: Int)
