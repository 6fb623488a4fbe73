/*
 * Checks that the control info entered for a lock matches its id, using a comparison rule chosen
 * by control method. A mismatch throws LockIdentificationException.
 */
package lock.identification

import com.gardato.android.domain.features.lock.identification.exceptions.LockIdentificationException
import app.usecase.UseCase

class LockIdentificationValidator : UseCase<LockIdentificationParams, Unit>() {

    override suspend fun execute(params: LockIdentificationParams) {
        with(params.controlInfo) {
            // Blank info fails here with an IllegalArgumentException before any comparison.
            require(isNotBlank()) { "Identification control info cannot be blank" }
        }

        with(params.lockId) {
            // Control methods are told apart by their declaration order
            when (params.controlMethod.ordinal) {
                // The first method compares ignoring case, so "ab12" matches "AB12".
                0 -> {
                    if (!params.controlInfo.equals(this, ignoreCase = true))
                        throw LockIdentificationException(null)
                }
                // The second method needs an exact match, so "ab12" fails against "AB12". Any
                // later-declared method is rejected outright.
                1 -> {
                    if (params.controlInfo != this)
                        throw LockIdentificationException(null)
                }
                else -> throw LockIdentificationException("Invalid lock identification control method")
            }
        }
    }
}
