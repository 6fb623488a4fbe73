package app.lock.events2

/**
 * What the lockers screen shows: waiting for a box ([LockersRetryEvent]), the box assigned
 * ([BoxAssigned]) or the check of its control letter ([BoxLetterVerification]).
 */
abstract class BoxState

/** No box is assigned yet: it is being asked for, or asking failed and may be tried again. */
object LockersRetryEvent : BoxState()
