package transfer.ui

/**
 * Holds screen state for an incoming transfer; isError defaults to false.
 */
data class ReceiveTransferUiState(
    val fromName: String,
    val fromId: String,
    val transactionId: String,
    val showRejectDialog: Boolean,
    val loading: Boolean,
    val isError: Boolean = false,
)
