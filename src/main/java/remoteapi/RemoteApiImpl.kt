package remoteapi

import api.AuthApi

/** The users API's phone verification: the code sent by SMS and its check. */
class RemoteApiImpl(@JvmField val service: AuthApi) : RemoteApi {

    /**
     * Asks the API whether code matches the one sent to phone. A code that was never sent or has
     * expired is refused with an error rather than answered false.
     */
    override suspend fun checkAccess(phone: String, code: String): Boolean =
        service.verifyOtp(phone, code).success
}

/**
 * Sends a verification code by SMS to phone: for a new account when registering, else for the
 * registered user of that phone. The API refuses a phone that doesn't match either case.
 */
suspend fun AuthApi.setStatus(phone: String, registering: Boolean) = requestOtp(phone, registering)
