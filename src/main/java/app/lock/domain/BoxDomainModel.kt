/*
 * Holds one box's id, code, number, lock and location code.
 */
package app.lock.domain

data class BoxDomainModel(
    val id: Long?,
    val code: String,
    val number: Int,
    val lock: LockDomainModel,
    val locationCode: String,
)
