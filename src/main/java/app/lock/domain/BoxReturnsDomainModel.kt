/*
 * Returns box record; here number is a String, id nullable.
 */
package app.lock.domain

data class BoxReturnsDomainModel (
    val id: Long?,
    val number: String,
    val code: String,
    val lock: LockDomainModel,
)
