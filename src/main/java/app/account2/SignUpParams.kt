/*
 * Carries the values for a sign-up: phone, verification code, email, password and full name, an
 * optional location id and campaign, and three acceptance flags.
 */
package app.account2

internal data class SignUpParams(
    val phone: String,
    val verificationCode: String,
    val email: String,
    val password: String,
    val fullName: String,
    val locationId: Long?,
    val acceptsTermsAndConditions: Boolean,
    val acceptsCommunications: Boolean,
    val acceptsThirdPartyCommunications: Boolean,
    val campaign: String?,
) {
    /**
     * The output is labelled Params rather than SignUpParams, and a null locationId or campaign
     * prints as null.
     */
    override fun toString(): String =
        "Params(phone=$phone, verificationCode=$verificationCode, email=$email, password=$password, " +
            "fullName=$fullName, locationId=$locationId, acceptsTermsAndConditions=$acceptsTermsAndConditions, " +
            "acceptsCommunications=$acceptsCommunications, " +
            "acceptsThirdPartyCommunications=$acceptsThirdPartyCommunications, campaign=$campaign)"
}
