/*
 * Value-compared state with sign-up mode, optional password text, and a loading flag.
 */
package password

data class PasswordState(
    val isSigningUp: Boolean,
    val password: String?,
    val isLoading: Boolean
)
