/*
 * Unchecked exception that passes an optional message and cause unchanged to RuntimeException.
 */
package com.gardato.lock1.data.api.exception

class MalformedHttpErrorException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
