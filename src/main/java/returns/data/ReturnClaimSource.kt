package returns.data

/**
 * Remote calls for returns: claiming one by its parcel code and reading the visible returns.
 */
interface ReturnClaimSource {
    suspend fun claimReturn(parcelCode: String)
    suspend fun fetchAllReturns(): List<ReturnItem>
    suspend fun fetchReturn(id: String): ReturnItem
}
