package app.collections

/** How assigning a transferred collection ended (operation 0). */
sealed class TransferResult {
    /** The collection is now the user's. */
    object Ok : TransferResult()

    /** Someone else took the collection first. */
    object AlreadyTaken : TransferResult()

    /** The assignment failed for any other reason. */
    object Error : TransferResult()
}
