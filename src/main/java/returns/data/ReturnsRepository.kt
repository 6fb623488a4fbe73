/*
 * Claims, lists and fetches returns through ReturnsApi. Only claimReturn inspects the HTTP
 * response. On failure it reads the error body, parses it as an APIError and matches its code
 * against ApiErrorCode. It then throws a NetworkException or, for an expired return, a
 * ReturnClaimExpiredDataException carrying the parsed expiry time. The list and single fetches map
 * API models through mapToReturn and let any failure propagate unchanged.
 */
package returns.data

import Pe.L_2
import Rc.p_2
import app.network.api.ReturnsApi
import com.gardato.android.data.common.adapters.LocalDateTimeJsonAdapter
import com.gardato.android.data.features.returns.models.data.ReturnClaimExpiredDataException
import com.gardato.common.domain.exceptions.APIError
import com.gardato.common.domain.exceptions.NetworkException
import errors.ApiErrorCode
import java.util.Locale
import kg.j_2
import mappers.mapToReturn

internal class ReturnsRepository(
    private val apiService: ReturnsApi
) : ReturnClaimSource {

    /**
     * A successful response returns normally without touching the body; every unsuccessful one
     * ends in a throw.
     */
    override suspend fun claimReturn(parcelCode: String) {
        val response = apiService.claimReturn(parcelCode)
        if (!response.isSuccessful) {
            // When errorBody is null, the elvis below throws a NetworkException with the real
            // status code, UNKNOWN and no message.
            val exception = response.errorBody()?.let { errorBody ->
                val body = errorBody.string()
                // The body text is kept in body so the catch can still report it after a parse
                // failure.
                try {
                    val apiError = L_2(p_2()).adapter(APIError::class.java)
                        .fromJson(body)
                    val networkException = NetworkException(
                        statusCode = response.code(),
                        cbCode = apiError?.code?.let { apiCode ->
                            ApiErrorCode.values().firstOrNull {
                                // Both sides are uppercased with Locale.ROOT and passed through
                                // j_2.R0 before comparing, and the first matching constant wins; a
                                // missing or unmatched code becomes UNKNOWN.
                                j_2.R0(it.toString().uppercase(Locale.ROOT)).toString() ==
                                    j_2.R0(apiCode.uppercase(Locale.ROOT)).toString()
                            }
                        } ?: ApiErrorCode.UNKNOWN,
                        apiMessage = apiError?.message
                    )
                    return@let if (networkException.cbCode == ApiErrorCode.RETURN_HAS_ALREADY_EXPIRED) {
                        // The message goes twice through j_2.O0 with a period, and the result is
                        // parsed as a date-time. A null message or a null parse makes
                        // requireNotNull throw, and the catch below turns that into
                        // RuntimeException(body).
                        val expiredDate = networkException.apiMessage
                            ?.let { j_2.O0(it, ".") }
                            ?.let { j_2.O0(it, ".") }
                        ReturnClaimExpiredDataException(
                            expired = requireNotNull(LocalDateTimeJsonAdapter().fromJson(expiredDate)),
                        )
                    } else {
                        networkException
                    }
                } catch (_: Exception) {
                    // Any failure in parsing, matching or building the expiry exception is
                    // replaced by a RuntimeException holding the raw body text.
                    RuntimeException(body)
                }
            } ?: NetworkException(
                statusCode = response.code(),
                cbCode = ApiErrorCode.UNKNOWN,
                apiMessage = null
            )
            throw exception
        }
    }

    override suspend fun fetchAllReturns(): List<ReturnItem> =
        apiService.getVisibleReturns(0, Int.MAX_VALUE).list.map {
            it.mapToReturn()
        }

    /**
     * Unlike claimReturn, no response or error-body handling happens here; exceptions from
     * getReturn reach the caller as thrown.
     */
    override suspend fun fetchReturn(id: String): ReturnItem =
        apiService.getReturn(id).mapToReturn()

}
