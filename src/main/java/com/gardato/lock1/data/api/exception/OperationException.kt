/*
 * Only the optional error code stays readable as a property; the status and server message live
 * only in the text.
 */
package com.gardato.lock1.data.api.exception

import operationerror.ErrorCode

class OperationException(
    statusCode: Int,
    val error: ErrorCode?,
    apiMessage: String?
) : RuntimeException(
    "HTTP error code $statusCode; error: $error; apiMessage: $apiMessage"
)
