package app.survey

import app.usecase.IUseCaseHolder
import javax.inject.Inject
import returns.claims.data.ReturnClaimRepository

/**
 * Use case that asks the repository to verify a return id's claim.
 */
class ReturnIdSaver @Inject constructor(
    private val repository: ReturnClaimRepository
) : IUseCaseHolder<ReturnIdParams, Unit> {

    override suspend operator fun invoke(params: ReturnIdParams) {
        repository.verifyClaim(params.returnId)
    }
}
