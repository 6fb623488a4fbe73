package app.compose.screens

import com.gardato.common.domain.exceptions.APIError
import com.gardato.common.domain.exceptions.NetworkException
import com.squareup.moshi.Moshi
import errors.ApiErrorCode
import retrofit2.Response
import java.util.Locale

/**
 * Builds the exception for a response that is not successful. The error body is read as an
 * APIError: its code picks the ApiErrorCode (UNKNOWN when absent or not listed) of the
 * NetworkException. A body that can't be parsed becomes the message of a plain RuntimeException.
 */
fun Response<*>.toRuntimeException(): RuntimeException {
    val body = errorBody()?.string()
        ?: return NetworkException(code(), ApiErrorCode.UNKNOWN, message())
    return try {
        val apiError = Moshi.Builder().build().adapter(APIError::class.java).fromJson(body)
        val apiCode = apiError?.code?.trim()?.uppercase(Locale.ROOT)
        val cbCode = ApiErrorCode.values().firstOrNull {
            it.toString().trim().uppercase(Locale.ROOT) == apiCode
        } ?: ApiErrorCode.UNKNOWN
        NetworkException(code(), cbCode, apiError?.message)
    } catch (e: Exception) {
        RuntimeException(body)
    }
}
