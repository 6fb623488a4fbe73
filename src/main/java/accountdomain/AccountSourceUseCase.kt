package accountdomain

import app.splash.sources.BackgroundTask

/** Hands an account source to the work that runs on it. */
class AccountSourceUseCase<S : Any>(val source: S) : BackgroundTask
