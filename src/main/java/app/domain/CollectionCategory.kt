package app.domain

/**
 * Reason given when a collection incident is reported.
 */
enum class CollectionCategory {
    UNCLASSIFIED,
    UNREADABLE_CONTROL_LETTER,
    UNREADABLE_QR_CODE,
    EMPTY_RETRIEVAL,
    NOT_RECEIVED,
    BLE_OPEN_LATCH_OUT
}
