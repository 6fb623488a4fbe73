package app.openlock

/**
 * What the opening by code shows once the box is asked to open: nothing (NoneState), no
 * connection, the box not opened, the chat, the Bluetooth promotion, the three-beeps tutorial or
 * the collection's end.
 */
abstract class PickupState
