/*
 * Carries a single opening token string for a locker.
 */
package app.lock.domain

data class LockerTokenDomainModel(val openingToken: String)
