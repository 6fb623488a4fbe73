package app.login2

/** One-off events of the sign flow's login. */
sealed class LoginEvent {
    /** The login went through and the session's tokens are stored. */
    object LoggedIn : LoginEvent()

    /** The login failed; message is the server's explanation, when it gave one. */
    data class ShowError(val message: String?) : LoginEvent()
}
