package verification

import api.AuthApi
import app.compose.screens.toNetworkException

/**
 * The SMS codes that verify a registered user's phone (the users API's otp-verifications): one is
 * sent to the phone, and the one the user types is checked against it.
 */
class VerificationRepository(private val api: AuthApi) {

    /** Sends a new code to [phone], which must be a registered user's. */
    suspend fun sendCode(phone: String) {
        try {
            api.requestOtp(phone, false)
        } catch (error: Throwable) {
            throw toNetworkException(error)
        }
    }

    /** Whether [code] is the one sent to [phone]; the code stays valid for the password change. */
    suspend fun checkAccess(phone: String, code: String): Boolean =
        try {
            api.verifyOtp(phone, code).success
        } catch (error: Throwable) {
            throw toNetworkException(error)
        }
}
