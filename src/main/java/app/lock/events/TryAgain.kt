/*
 * Lock opening state for retrying, keyed only by the box number.
 */
package app.lock.events

data class TryAgain(override val boxNumber: String) : LockOpeningState()
