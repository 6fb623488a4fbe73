/*
 * Unchecked exception whose only content is a required, non-null message.
 */
package com.gardato.lock1.data.api.exception

class UnknownOperationResultException(
    message: String
) : RuntimeException(message)
