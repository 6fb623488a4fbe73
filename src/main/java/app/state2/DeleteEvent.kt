package app.state2

/** What the account's deletion tells its screen once. */
abstract class DeleteEvent : Outcome()
