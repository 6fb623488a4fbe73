package com.gardato.auth.presentation.features.login

/**
 * One-off effects of the login screen.
 */
sealed class LoginEffect {
    /** The login went through and the session's tokens are stored. */
    object LoggedIn : LoginEffect()

    /** The login failed; message is the server's explanation, when it gave one. */
    data class Error(val message: String?) : LoginEffect()
}
