package com.facebook

import app.compose.screens.toRuntimeException

/**
 * Sets the password of the account of phone, proven by the code sent to it, with the users API.
 * A refusal, such as for a wrong code or a weak password, is thrown as the API's error.
 */
suspend fun d_2.g(phone: String, code: String, password: String) {
    val service = checkNotNull(e) { "The account has no users API" }.remoteDataSource.service
    val response = service.resetPassword(phone, code, password)
    if (!response.isSuccessful) {
        throw response.toRuntimeException()
    }
}
