/*
 * Holds the HTTP status, an optional API code and the server message, and formats all three into
 * its message.
 */
package com.gardato.common.domain.exceptions

import errors.ApiErrorCode

class NetworkException(val statusCode: Int, val cbCode: ApiErrorCode?, val apiMessage: String?) : RuntimeException(
    "HTTP error code $statusCode; cbCode: $cbCode; apiMessage: $apiMessage"
)
