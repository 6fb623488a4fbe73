package app.ui.verification

/** One-off events of the phone verification of the password change. */
abstract class AccountEvent
