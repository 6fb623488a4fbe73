package app.collections

/** Argument for operation 13: the collection whose package the user rejects. */
data class RejectPackageRequest(val id: Long)
