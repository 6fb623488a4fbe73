package app.compose.screens

import errors.toNetworkError

/**
 * The exception to rethrow for a failed call: an HTTP error becomes the exception its error
 * response describes, anything else is returned unchanged.
 */
fun toNetworkException(error: Throwable): Throwable = error.toNetworkError()
