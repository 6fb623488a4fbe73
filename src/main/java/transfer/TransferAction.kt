package transfer

/** What the transfer screen asks its view model to do once the transfer is created or closed. */
sealed class TransferAction

/** The transfer's link is ready: it is handed on to be shared. */
data class TransferUriReceived(val uri: String) : TransferAction()

/** The transfer screen is closed without sharing. */
object CloseAction : TransferAction()
