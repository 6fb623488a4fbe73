package app.openlock

/** What the keypad opening shows of the box's code: loading, the code (ShowCodeState) or a retry. */
abstract class CodeStatus
