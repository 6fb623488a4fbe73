package app.collections

/** Argument for operation 16: the score the user gives a collection. */
data class ReviewRequest(val collectionId: Long, val reviewScore: Int)
