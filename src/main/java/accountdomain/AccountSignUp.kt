package accountdomain

import app.account2.SignUpParams
import app.user.UserId
import auth.signup.SignUpRepository

/**
 * Creates the account of params with the consumers API, as the client the app signs in as and in
 * the device's language. The new user's id is returned; refusals are thrown.
 */
internal suspend fun AccountAction.signUp(params: SignUpParams): UserId {
    val signUp: SignUpRepository = checkNotNull(account.a) { "The account has no sign-up repository" }
    val session = checkNotNull(account.d_3) { "The account has no session manager" }
    val language = checkNotNull(account.c) { "The account has no language" }.value
    return signUp.signUpWithCode(
        phone = params.phone,
        verificationCode = params.verificationCode,
        email = params.email,
        password = params.password,
        fullName = params.fullName,
        locationId = params.locationId,
        acceptsTermsAndConditions = params.acceptsTermsAndConditions,
        acceptsCommunications = params.acceptsCommunications,
        acceptsThirdPartyCommunications = params.acceptsThirdPartyCommunications,
        clientId = session.clientId,
        language = language,
        campaign = params.campaign,
    )
}
