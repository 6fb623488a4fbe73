package app.account.models

/** An outcome of the update of the user's info, told once to its screen. */
abstract class SizeDefaults : InviteEvent()
