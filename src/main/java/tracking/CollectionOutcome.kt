package tracking

/**
 * The answers of a return's auto fix, in its screen's order; each is told to analytics by its
 * lowercased name.
 */
enum class CollectionOutcome {
    OPEN_CODE_FAILED,
    OPEN_DOOR_AGAIN,
    CANCEL_DELIVERY,
    OTHER_INCIDENT,
}
