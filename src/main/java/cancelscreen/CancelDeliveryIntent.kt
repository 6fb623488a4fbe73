package cancelscreen

/** What cancelling a drop-off ends in: done, or failed. */
abstract class CancelDeliveryIntent

/** The drop-off was cancelled and its box freed. */
object CancelDeliveryDone : CancelDeliveryIntent()

/** The drop-off could not be cancelled. */
object CancelDeliveryError : CancelDeliveryIntent()
