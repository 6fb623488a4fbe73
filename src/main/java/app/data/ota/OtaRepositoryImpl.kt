/*
 * Turns the response of a single OTA fetch into an operation result or a thrown exception. Failing
 * statuses are handled first: 400 bodies are parsed as a one-key JSON error map, and other
 * failures go to toNetworkException. A 200 or 206 response yields a firmware package or NoUpdate
 * depending on its headers, 202 yields a continuation command, and any other success code is
 * rejected.
 */
package app.data.ota

import app.lock.OtaRepository
import app.data.api.ApiErrorCode
import app.data.api.NetworkLogger
import app.data.api.toErrorCode
import app.data.api.toNetworkException
import app.lock1.operation.NoUpdate
import lock1.operation.OperationContinue
import lock1.operation.OperationContinuationRequest
import app.lock1.operation.OperationResult
import lock1.operation.UpdateFirmware
import com.gardato.common.domain.exceptions.NetworkException
import com.gardato.lock1.data.api.exception.MalformedOperationException
import com.gardato.lock1.data.api.exception.OperationException
import com.gardato.lock1.data.api.exception.UnknownOperationResultException
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection

/**
 * Implementación del repositorio OTA
 *
 * @param api API OTA
 */
internal class OtaRepositoryImpl(
    private val api: OtaApi
) : OtaRepository {

    override suspend fun fetchOtaPackage(request: OperationContinuationRequest): OperationResult {
        val response = api.fetch(request.command, request.operationPath)
        val raw = response.raw()
        val errorBody = response.errorBody()
        if (!raw.isSuccessful) {
            when (raw.code) {
                // A null or blank 400 body becomes a NetworkException with UNKNOWN.
                MOSQUITTO_ERROR_CODE -> {
                    errorBody?.string()
                        ?.takeUnless { it.isBlank() }
                        ?.let { errDetails ->
                            raw.code.let { code ->
                                throw runCatching {
                                    // Invalid JSON, a null parse, a non-string key or the error()
                                    // call below are all caught and rethrown as
                                    // MalformedOperationException holding the raw body.
                                    val errorsMap = Moshi.Builder().build().adapter(Map::class.java).fromJson(errDetails)!!
                                    // A body like {"someCode": ...} yields OperationException with
                                    // status 400 and that key mapped by toErrorCode; an empty map
                                    // or one with two keys becomes malformed.
                                    if (errorsMap.size == 1) {
                                        val errorCode = errorsMap.keys.first() as String
                                        OperationException(
                                            statusCode = code,
                                            code = errorCode.toErrorCode(),
                                        )
                                    } else {
                                        error("Multiple errors are not supported")
                                    }
                                }.getOrElse {
                                    MalformedOperationException(
                                        details = errDetails,
                                        throwable = it,
                                    )
                                }
                            }
                        }
                        ?: throw NetworkException(
                            statusCode = raw.code,
                            code = ApiErrorCode.UNKNOWN
                        )
                }

                else -> {
                    // Other failing statuses pass the possibly null error body to
                    // toNetworkException.
                    throw errorBody.toNetworkException(raw.code)
                }
            }
        }

        val body = response.body()

        when (raw.code) {
            HttpURLConnection.HTTP_OK , HttpURLConnection.HTTP_PARTIAL -> {
                return raw.headers.let {
                    val metaChannelRaw = it["x-goog-meta-channel"]

                    // Only an exact "ota" channel header carries a package, and a missing or
                    // different value returns NoUpdate.
                    if (metaChannelRaw != "ota") {
                        NoUpdate
                    } else {
                        val storedContentLength =
                            it["x-goog-stored-content-length"]!!.toInt()
                        // With content-length absent and a stored length of 1024, both lengths
                        // become 1024.
                        val contentLength =
                            it["content-length"]?.toIntOrNull() ?: storedContentLength

                        NetworkLogger.log()

                        UpdateFirmware(
                            pkg = body!!,
                            storedContentLength = storedContentLength,
                            contentLength = contentLength
                        )
                    }
                }
            }

            // A 202 returns the body as the next operation command.
            HttpURLConnection.HTTP_ACCEPTED-> {
                return OperationContinue(
                    nextOperationCommand = body!!
                )
            }

            else -> {
                // Other 2xx codes, such as 204, end here.
                throw UnknownOperationResultException(
                    message = "Unknown operation result with http code ${raw.code}"
                )
            }
        }
    }

    companion object {
        private const val MOSQUITTO_ERROR_CODE = 400
    }

}
