package app.data

import app.review2.NpsReviewChecker

/** The NPS review calls and their local data, as the NPS use cases name them. */
typealias NpsDependenciesImpl = NpsReviewChecker
