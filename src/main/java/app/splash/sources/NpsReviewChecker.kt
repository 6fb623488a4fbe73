package app.splash.sources

/** The NPS review check the splash view model is built with. */
interface NpsReviewChecker
