package app.domain

/**
 * State of a collection in the domain. PENDING, RETRIEVED and SHIPPED share one data status.
 */
enum class CollectionStatus {
    PENDING,
    RETRIEVED,
    SHIPPED,
    EXPIRED,
    FINISHED,
    ERROR,
    EMPTY_RETRIEVAL
}
