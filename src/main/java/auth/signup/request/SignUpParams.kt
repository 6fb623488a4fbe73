/*
 * A value holder for sign-up form fields, where each field defaults to null so any can be omitted.
 */
package auth.signup.request

data class SignUpParams(
    val name: String? = null,
    val email: String? = null,
    val locationCode: String? = null,
    val locationAddressId: String? = null,
    val acceptsEmailCommunications: Boolean? = null,
    val acceptsBrandCommunications: Boolean? = null,
    val acceptsThirdPartyCommunications: Boolean? = null,

    )
