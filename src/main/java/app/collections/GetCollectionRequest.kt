package app.collections

/** Argument for operation 4: the collection to read. */
data class GetCollectionRequest(val collectionId: Long)
