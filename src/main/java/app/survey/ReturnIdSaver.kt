/*
 * Use case that sends a return id to the repository's verifyClaim; dispatch instead routes untyped
 * input to verifyClaim or fetchClaim, chosen by the constructor's kind.
 */
package app.survey

import app.usecase.IUseCaseHolder
import javax.inject.Inject
import returns.claims.data.ReturnClaimRepository

class ReturnIdSaver @Inject internal constructor(
    private val repository: ReturnClaimRepository,
    private val kind: Int = 0,
) : IUseCaseHolder<ReturnIdParams, Unit> {

    override suspend operator fun invoke(params: ReturnIdParams) {
        repository.verifyClaim(params.returnId)
    }

    /**
     * kind 0 claims the return ([ReturnIdParams]); any other kind fetches its detail
     * ([ReturnIdRequest]).
     */
    suspend fun dispatch(params: Any?): Any? = when (kind) {
        // The cast throws at runtime if params is null or of another type; the else branch has the
        // same rule for ReturnIdRequest.
        0 -> invoke(params as ReturnIdParams)
        else -> repository.fetchClaim((params as ReturnIdRequest).returnId)
    }
}
