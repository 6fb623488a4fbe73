package app.model

/**
 * The opening method the collection screens show: BLE, keypad, or not chosen yet.
 */
enum class CollectionEvent {
    BLE,
    KEYPAD,
    UNDETERMINED
}
