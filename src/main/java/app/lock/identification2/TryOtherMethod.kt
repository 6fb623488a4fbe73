/*
 * Incident action naming the lock control method to switch to.
 */
package app.lock.identification2

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

data class TryOtherMethod(val method: LockControlMethodDomainModel) : IncidentAction()
