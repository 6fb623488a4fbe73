package cancel.state

/** The cancelling of a drop-off: whether it is being sent. */
data class CancelDeliveryState(val loading: Boolean)
