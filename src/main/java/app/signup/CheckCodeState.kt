/*
 * State for the code-check screen: the phone number, the entered code, a sign-up flag, and error
 * and loading flags.
 */
package app.signup

data class CheckCodeState(
    val phoneNumber: String,
    val signingUp: Boolean,
    val code: String,
    val errorState: Boolean,
    val loading: Boolean
)
