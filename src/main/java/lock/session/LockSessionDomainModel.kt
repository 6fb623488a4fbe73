/*
 * Groups a lock id with its opening token and opening id strings.
 */
package lock.session

data class LockSessionDomainModel(
    val lockId: String,
    val openingToken: String,
    val openingId: String
)
