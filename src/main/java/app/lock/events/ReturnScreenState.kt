package app.lock.events

/**
 * What the return box's opening screen shows: [Loading] while the opening is asked for, then the
 * opening's state for the box ([LockOpeningState]).
 */
abstract class ReturnScreenState

/** The opening of one box: its code, or a failure to try again. */
abstract class LockOpeningState : ReturnScreenState() {
    abstract val boxNumber: String
}
