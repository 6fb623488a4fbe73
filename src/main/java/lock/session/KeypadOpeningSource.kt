package lock.session

import app.network.api.KeypadApi
import com.gardato.android.data.features.lock.keypad.models.KeypadOpeningApiModel

/**
 * The keypad openings of the server: an opening of a lock, given its opening token, answers the
 * code to type on the lock's keypad.
 */
class KeypadOpeningSource internal constructor(private val api: KeypadApi) {

    suspend fun openSession(session: LockSessionDomainModel): String =
        api.updateKeypadOpening(session.lockId, session.openingId, KeypadOpeningApiModel(session.openingToken)).code
}
