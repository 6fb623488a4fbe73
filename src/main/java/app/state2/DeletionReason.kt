package app.state2

/** Why the user deletes the account, as the deletion's screen offers it and the server is told. */
abstract class DeletionReason
