/*
 * Adapts the returns remote source for claim use. Claim verification converts the data-layer
 * expiry exception into its domain type, and both fetches map each result through
 * toCollectionDomain.
 */
package returns.claims.data

import app.ui.screens3.toCollectionDomain
import com.gardato.android.data.features.returns.models.data.ReturnClaimExpiredDataException
import com.gardato.android.domain.features.returns.models.ReturnClaimExpiredDomainException
import returns.data.ReturnsRepository
import returns.ReturnDetail as CollectionDomainModel

internal class ReturnClaimRepository(private val remoteSource: ReturnsRepository) {

    suspend fun verifyClaim(boxNumber: String) {
        try {
            remoteSource.claimReturn(boxNumber)
        } catch (e: ReturnClaimExpiredDataException) {
            // Data-layer expiry is surfaced as its domain counterpart; other errors pass through.
            throw ReturnClaimExpiredDomainException(e.expired)
        }
    }

    suspend fun fetchClaims(): List<CollectionDomainModel> {
        // Each fetched return is mapped in the same order, and an empty result yields an empty
        // list.
        return remoteSource.fetchAllReturns().map { it.toCollectionDomain() }
    }

    suspend fun fetchClaim(claimId: String): CollectionDomainModel {
        return remoteSource.fetchReturn(claimId).toCollectionDomain()
    }
}
