/*
 * Holds the login screen's phone, password and loading flag.
 */
package app.ui.login

data class LoginState(
    val phone: String,
    val password: String,
    val isLoading: Boolean
)
