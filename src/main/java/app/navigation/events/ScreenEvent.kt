package app.navigation.events

/** A tap on the account screen: one of its entries, the logout or back. */
abstract class ScreenEvent : AccountEvent()
