package app.domain

/**
 * The score a user gave to the collection with the given id.
 */
data class CollectionReview(
    val id: Long,
    val review: Int
)
