package app.collections

/** Argument for operation 2: the collection the user marks as completed. */
data class EvsaDex(val collectionId: Long)
