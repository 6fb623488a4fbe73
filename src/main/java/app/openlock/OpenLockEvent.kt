package app.openlock

/** What the keypad opening asks its screen to do once: a dialog, a navigation, a message. */
abstract class OpenLockEvent
