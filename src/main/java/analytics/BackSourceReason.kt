package analytics

/** Why a box is being opened, as the analytics events report it ("reason"). */
enum class BackSourceReason(val value: String) {
    CONTROL_QR("control_qr"),
    CONTROL_LETTER("control_letter"),
    CONTROL_UNKNOWN("control_unknown"),
    DOOR_NOT_OPEN("door_not_open"),
    OPEN_DOOR_AGAIN("open_door_again"),
}
