/*
 * Lock opening state that holds only the box number and no other data.
 */
package app.lock.events

data class Loading2(override val boxNumber: String) : LockOpeningState()
