package transfer.ui

/** The answer sent for a received transfer, by its name for the server. */
enum class TransferStatus(val value: String) {
    Accepted("accepted"),
    Cancel("cancel"),
    Error("error"),
}
