package app.account.models

/** What passes through the update of the user's name or email: its requests and its outcomes. */
abstract class InviteEvent
