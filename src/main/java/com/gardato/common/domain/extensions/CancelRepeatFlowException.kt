/*
 * Unchecked exception that carries no message or cause and is told apart only by its type.
 */
package com.gardato.common.domain.extensions

class CancelRepeatFlowException : RuntimeException()
