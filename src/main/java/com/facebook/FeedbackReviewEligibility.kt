package com.facebook

import app.auth.token.CountryRepository as SessionRepositoryImpl
import auth.TokenStore as TokenStorage

/** Only a signed-in account is asked for its review, which the server then says is pending. */
suspend fun d_2.isEligibleForFeedbackReview(): Boolean =
    ((checkNotNull(d_3) { "The account has no session" } as SessionRepositoryImpl).tokenSource as TokenStorage)
        .getAccessToken() != null
