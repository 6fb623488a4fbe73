package app.locker

import app.lock.domain.BoxValidationDomainModel
import app.lock.domain.LockerReturnsDomainModel
import app.lock.domain.LockerTokenDomainModel

/**
 * Locker calls of the domain layer: assigning a box, confirming or cancelling it and getting the
 * token that opens it.
 */
interface LockersRepository {
    suspend fun lockerAssignment(expeditionId: String, expeditionType: String): LockerReturnsDomainModel
    suspend fun lockerConfirmAssignment(boxId: String)
    suspend fun dropOffCancel(returnId: String, boxOpened: String?)
    suspend fun lockerUnassigned(returnId: String)
    suspend fun lockerVerify(validationData: BoxValidationDomainModel): LockerTokenDomainModel
}
