package app.openlock

/** The button actions of the opening by code: back, confirm the box opened, something happened, try again. */
abstract class ActionState
