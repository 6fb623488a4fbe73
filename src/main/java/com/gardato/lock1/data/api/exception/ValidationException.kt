/*
 * Unchecked exception built from a required, non-null message string.
 */
package com.gardato.lock1.data.api.exception

class ValidationException(
    message: String
) : RuntimeException(message)
