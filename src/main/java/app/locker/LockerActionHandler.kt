/*
 * Routes one untyped payload to a locker repository call chosen by the fixed kind value: 0 cancels
 * a drop-off, 1 assigns a locker, 2 confirms an assignment, 3 unassigns, and any other value
 * verifies a box. Each branch casts the payload, so a payload type that doesn't match kind throws
 * ClassCastException.
 */
package app.locker

import app.lock.domain.BoxValidationDomainModel
import com.gardato.android.data.features.lockers.LockersRepositoryImpl
import usecase.UseCase

class LockerActionHandler (
    val service: LockersRepositoryImpl,
    val kind: Int,
) : UseCase() {
    // kind selects which locker operation this handler runs
    override suspend fun dispatch(payload: Any?): Any? = when (kind) {
        // Only kind 1 and the verify branch return the repository's result; the helper branches
        // yield Unit.
        0 -> dropOffCancel(payload as ReturnParams)
        1 -> {
            // This bare cast smart-casts payload so the next line can read its fields.
            payload  as ExpeditionParams
            service.lockerAssignment(payload.expeditionId, payload.expeditionType)
        }
        2 -> lockerConfirmAssignment(payload as BoxParams)
        3 -> lockerUnassigned(payload as ReturnIdParams)
        else -> service.lockerVerify(payload as BoxValidationDomainModel)
    }

    suspend fun dropOffCancel(payload: ReturnParams) {
        service.dropOffCancel(payload.returnId, payload.boxOpened)
    }

    suspend fun lockerConfirmAssignment(payload: BoxParams) {
        service.lockerConfirmAssignment(payload.boxId)
    }

    suspend fun lockerUnassigned(payload: ReturnIdParams) {
        service.lockerUnassigned(payload.returnId)
    }
}
