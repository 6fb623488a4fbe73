package app.account.models

/** A request of the update of the user's info: the new name or the new email. */
abstract class ApplicationModule : InviteEvent()
