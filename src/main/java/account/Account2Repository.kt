package account

import api.AuthApi
import app.account2.PhoneVerificationParams
import app.compose.screens.toNetworkException
import retrofit2.HttpException

/**
 * The account's password: a new one is set for the phone with the code that was sent to it by
 * SMS (the users API's reset-password).
 */
class Account2Repository(private val api: AuthApi) {

    /** Sets the new password; a refused code or password fails with the server's answer. */
    internal suspend fun submit(params: PhoneVerificationParams) {
        try {
            val response = api.resetPassword(params.phone, params.code, params.password)
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        } catch (error: Throwable) {
            throw toNetworkException(error)
        }
    }
}
