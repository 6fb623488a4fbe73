package errors

import app.compose.screens.toRuntimeException
import retrofit2.HttpException

/**
 * Turns a Retrofit HttpException into the exception its error response describes (see
 * toRuntimeException); any other Throwable is returned unchanged.
 */
fun Throwable.toNetworkError(): Throwable =
    (this as? HttpException)?.response()?.toRuntimeException() ?: this
