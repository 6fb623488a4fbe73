/*
 * Turns an HTTP error body and status code into an exception for the caller to throw. A missing or
 * blank body gives a NetworkException with no body text. Status 422 parses the body as an
 * APIValidationError and returns a ValidationException. Any other status wraps the raw body in a
 * NetworkException.
 */
package network.errors

import Jg.V_2
import Pe.L_2
import Rc.p_2
import Re.c_2
import apierrors.ApiErrorCode
import com.gardato.common.domain.exceptions.NetworkException
import com.gardato.lock1.data.api.exception.MalformedHttpErrorException
import com.gardato.lock1.data.api.exception.ValidationException
import com.gardato.lock1.data.api.model.APIValidationError

object HttpErrorMapper {
    @JvmStatic
    fun toNetworkException(
        errorBody: V_2?,
        responseCode: Int,
        apiMessage: String?,
    ): RuntimeException {
        val errorBodyString = errorBody?.f()?.takeIf { it.isNotBlank() } ?: return NetworkException(
            responseCode,
            ApiErrorCode.UNKNOWN,
            null
        )
        // 422: the body is expected to hold a validation error
        return if (responseCode == 422) {
            try {
                val moshi = L_2(p_2())
                val adapter = moshi.c(APIValidationError::class.java, c_2.a, null)
                // A null parse result fails the !! check and, like any parse error, yields
                // MalformedHttpErrorException holding the raw body.
                val apiValidationError = adapter.fromJson(errorBodyString)!!
                ValidationException(
                    "HTTP error code $responseCode; error: $apiValidationError; apiMessage: $apiMessage"
                )
            } catch (e: Exception) {
                MalformedHttpErrorException(
                    errorBodyString,
                    e
                )
            }
        } else {
            NetworkException(
                responseCode,
                ApiErrorCode.UNKNOWN,
                errorBodyString
            )
        }
    }
}
