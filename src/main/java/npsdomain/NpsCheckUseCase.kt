package npsdomain

import app.review2.NpsReviewChecker as NpsRepository
import app.splash.sources.NpsReviewChecker

/** The NPS review check: the review repository and the account it is checked for. */
class NpsCheckUseCase(
    val npsRepository: NpsRepository,
    val accountRepository: com.facebook.d_2,
) : NpsReviewChecker
