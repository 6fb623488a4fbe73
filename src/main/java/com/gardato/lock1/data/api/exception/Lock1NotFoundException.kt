/*
 * Unchecked exception without a message or cause, identified only by its class.
 */
package com.gardato.lock1.data.api.exception

class Lock1NotFoundException : RuntimeException()
