/*
 * Inputs for LockIdentificationValidator: the lock id, how the lock is controlled, and the control
 * info compared against that id.
 */
package lock.identification

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

data class LockIdentificationParams(
    val lockId: String,
    val controlMethod: LockControlMethodDomainModel,
    val controlInfo: String,
) {
    override fun toString() = "Params(lockId=$lockId, controlMethod=$controlMethod, controlInfo=$controlInfo)"
}
