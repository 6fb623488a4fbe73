package app.collections

/** Argument for operation 15: the collection to reset. */
data class ResetCollectionRequest(val collectionId: Long)
