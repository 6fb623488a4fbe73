/*
 * Opens a lock session from the locker's lock id and opening token, and returns the lock service's
 * result as Any?.
 */
package syrilio

import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import lock.session.LockSessionDomainModel

class LockSessionOpener(private val model: SyriLioViewModel) {
    suspend fun open(): Any? {
        // Called before lockSession is read, because that session supplies the openingId sent
        // below.
        model.ensureLockSession()
        val session = model.lockSession
        return model.lockService.openSession(
            LockSessionDomainModel(model.locker.lockId, model.locker.openingToken, session.openingId)
        )
    }
}
