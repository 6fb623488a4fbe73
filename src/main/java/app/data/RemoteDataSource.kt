package app.data

/** The phone verification's remote calls, with the API's failures as the app's exceptions. */
interface RemoteDataSource {
    /** Whether code is the one last sent to phone. */
    suspend fun checkAccess(phone: String, code: String): Boolean

    /** Sends a verification code to phone, for a new account when registering. */
    suspend fun setStatus(phone: String, registering: Boolean)
}
