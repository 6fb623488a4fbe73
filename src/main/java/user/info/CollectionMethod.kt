package user.info

/**
 * The opening method as the user's preferences store it: value is the stored text, which
 * UserInfoRepository.getCollectionMethod reads back ("ble", "keyboard", anything else undetermined).
 */
enum class CollectionMethod(val value: String) {
    BLE("ble"),
    KEYPAD("keyboard"),
    UNDETERMINED("undetermined"),
}
