/*
 * Holds phone, code and password; toString labels them Params, not the class name.
 */
package app.account2

internal data class PhoneVerificationParams(
    val phone: String,
    val code: String,
    val password: String,
) {
    override fun toString(): String =
        "Params(phone=$phone, code=$code, password=$password)"
}
