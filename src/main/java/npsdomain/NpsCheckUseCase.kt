package npsdomain

/** The NPS review check: whether the signed-in user is asked for a score now. */
typealias NpsCheckUseCase = app.nps.NpsReviewChecker
