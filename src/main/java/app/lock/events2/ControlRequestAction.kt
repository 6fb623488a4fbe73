package app.lock.events2

/**
 * The lockers screen's one-shot events: open the box, call, tell that no box could be had, or
 * close the screen.
 */
abstract class ControlRequestAction

/** Asking for a box failed. */
object LoadLockersEvent : ControlRequestAction()

/** The box was given back and the screen closes. */
object CloseLockers : ControlRequestAction()
