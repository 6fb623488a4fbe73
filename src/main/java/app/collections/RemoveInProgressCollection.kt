package app.collections

/** Argument for operation 14: the in-progress collection to forget on this device. */
data class RemoveInProgressCollection(val uid: Long)
