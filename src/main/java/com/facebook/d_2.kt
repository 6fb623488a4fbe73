package com.facebook

import app.auth.session.LanguageCodeProvider
import app.auth.token.CountryRepository
import app.auth3.AccountTokenFetcher
import auth.signup.SignUpRepository
import authinterceptor.AuthInterceptor

/**
 * The account's dependencies, as the component hands them to the account's tasks: sign-up,
 * the device account's tokens, the language, the session manager and the sign-in calls.
 */
class d_2 {
    @JvmField var a: SignUpRepository? = null
    @JvmField var b: AccountTokenFetcher? = null
    @JvmField var c: LanguageCodeProvider? = null
    @JvmField var d_3: CountryRepository? = null
    @JvmField var e: AuthInterceptor? = null
}
