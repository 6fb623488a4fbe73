/*
 * Lock opening state that carries a code for the given box number.
 */
package app.lock.events

data class Code(val code: String,
                override val boxNumber: String) : LockOpeningState()
