package app.account2

import auth.signup.SignUpRepository
import com.gardato.common.domain.exceptions.NetworkException

/** Whether the contact details typed for a new account are free to use. */
class PhoneAuthenticationRepository(private val signUp: SignUpRepository) {

    /**
     * Whether email may be used for a new account: false when the customers API refuses it, as it
     * does an email already registered. Failures to reach the API are thrown.
     */
    suspend fun checkPhone(email: String): Boolean =
        try {
            signUp.checkEmail(email)
            true
        } catch (error: NetworkException) {
            if (error.statusCode in CLIENT_ERRORS) false else throw error
        }

    private companion object {
        val CLIENT_ERRORS = 400..499
    }
}
