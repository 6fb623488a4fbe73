package status

/** What the offline screen shows: waiting for the user to retry, or checking the connection. */
enum class OfflineState {
    IDLE,
    CHECKING,
}
