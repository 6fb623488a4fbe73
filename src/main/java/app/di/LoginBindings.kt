package app.di

import app.auth.token.CountryRepository

/**
 * The auth repository: logs in through the users API and keeps the tokens, the one the session
 * manager is.
 */
fun AppComponent2.authRepository(): CountryRepository = createSessionManager()
