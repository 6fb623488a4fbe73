package app.collections

/** Argument for operation 5: the zero-based page of the collection history. */
typealias GetCollectionHistoryRequest = PageRequest
