/*
 * Unchecked exception with no message or cause; only its type tells it apart.
 */
package com.gardato.common.domain.extensions

class AbortFlowException : RuntimeException()
