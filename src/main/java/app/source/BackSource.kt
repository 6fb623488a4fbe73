package app.source

/** Where an action of the collection flow came from, logged in lower case as the navigation. */
enum class BackSource {
    KEYPAD,
    BLE,
    UNDETERMINED,
    PACKAGE_NOT_PICK_UP,
}
