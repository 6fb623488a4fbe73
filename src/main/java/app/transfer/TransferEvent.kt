package app.transfer

/** What the transfer screen shows or does for its view model: share a link, an error, or close. */
sealed class TransferEvent

/** The transfer couldn't be created: a message says so. */
object ShowMessage : TransferEvent()

/** The transfer screen is done and closes. */
object Finished : TransferEvent()
