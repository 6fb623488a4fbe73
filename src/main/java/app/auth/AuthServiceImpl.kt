/*
 * Authenticates by calling the API's resetPassword with email, password and code, returning Unit
 * on success and otherwise throwing the response converted to a runtime exception.
 */
package app.auth

import app.compose.screens.toRuntimeException

class AuthServiceImpl(
    private val authServiceDataProvider: AuthApi
) : AuthService {

    override suspend fun authenticate(email: String, password: String, code: String): Unit {
        val response = authServiceDataProvider.resetPassword(
            email,
            password,
            code,
        )


        return if (response.isSuccessful) {
            Unit
        } else {
            throw response.toRuntimeException()
        }
    }
}
