package accountdomain

import auth.signup.SignUpRepository
import com.gardato.common.domain.exceptions.NetworkException
import errors.ApiErrorCode

/**
 * An action on the user's account; action tells the callers' uses apart. The account's sign-up
 * calls do the work.
 */
class AccountAction(
    internal val account: com.facebook.d_2,
    val action: Int,
) {

    /**
     * Whether phone, in international format, belongs to a registered user: the users API refuses
     * a registered phone with USER_ALREADY_EXISTS. Any other failure is thrown.
     */
    suspend fun checkPhone(phone: String): Boolean {
        val signUp: SignUpRepository = checkNotNull(account.a) { "The account has no sign-up repository" }
        return try {
            signUp.checkPhone(phone)
            false
        } catch (error: NetworkException) {
            if (error.cbCode == ApiErrorCode.USER_ALREADY_EXISTS) true else throw error
        }
    }
}
