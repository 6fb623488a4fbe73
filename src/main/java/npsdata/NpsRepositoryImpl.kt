package npsdata

import app.coroutines3.ReviewPreferences
import app.review2.NpsReviewChecker

/** The NPS repository, which the component builds as the review checker. */
typealias NpsRepositoryImpl = NpsReviewChecker

/** Where the NPS repository keeps its local data: the dated preferences. */
val NpsRepositoryImpl.localDataSource: ReviewPreferences
    get() = dateFormatter
