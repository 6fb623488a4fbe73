/*
 * Holds the username and password handed to the login call.
 */
package app.ui.state

data class LoginCredentials(
    val username: CharSequence,
    val password: CharSequence
) {
    override fun toString(): String = "Params(username=$username, password=$password)"
}
