/*
 * Wraps exactly one returns box and carries nothing else.
 */
package app.lock.domain

data class LockerReturnsDomainModel(val box: BoxReturnsDomainModel)
