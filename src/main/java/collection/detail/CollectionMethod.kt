package collection.detail

/**
 * How the user opens a box: over BLE, with the keypad, or not chosen yet.
 */
enum class CollectionMethod {
    BLE,
    KEYPAD,
    UNDETERMINED
}
