/*
 * Unchecked exception that forwards its nullable message and cause to RuntimeException.
 */
package com.gardato.lock1.data.api.exception

class MalformedOperationException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
