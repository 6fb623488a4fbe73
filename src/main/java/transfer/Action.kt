package transfer

/** A person's answer on the received transfer's screen. */
sealed class Action {
    /** The collection is taken. */
    object AcceptTransfer : Action()

    /** The reject is asked for: its confirmation shows. */
    object RejectTransfer : Action()

    /** The reject's confirmation is dismissed. */
    object CancelCloseTransfer : Action()

    /** The reject is confirmed. */
    object CancelTransfer : Action()

    /** The reject's confirmation is closed. */
    object CloseTransfer : Action()
}
