/*
 * Use case that passes the request's return id to the repository's checkClaim and returns that
 * Boolean unchanged.
 */
package app.survey

import app.usecase.IUseCaseHolder
import javax.inject.Inject
import returns.claims.data.ReturnClaimRepository

class ReturnClaimChecker @Inject constructor(
    private val repository: ReturnClaimRepository
) : IUseCaseHolder<ReturnIdRequest, Boolean> {

    override suspend operator fun invoke(params: ReturnIdRequest): Boolean {
        return repository.checkClaim(params.returnId)
    }
}
