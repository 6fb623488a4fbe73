package remoteapi

/** The phone verification of the users API. */
interface RemoteApi {
    /** Whether code is the one last sent to phone. */
    suspend fun checkAccess(phone: String, code: String): Boolean
}
