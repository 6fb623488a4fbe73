package app.ui.account

/** How a phone's check ended: it succeeded with the account's info to set up. */
abstract class CheckPhoneResult
