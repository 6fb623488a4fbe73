/*
 * Wraps a peripheral session and an operation repository as one lock. It adds a buffered command
 * channel, a disconnect bounded by a timeout, and translation of operation and HTTP failures into
 * the app's exception types. The companion's UUIDs address the service and characteristics that
 * DeviceConnector and the write lambdas use.
 */
package app.lock

import ble.peripheral.PeripheralSession
import com.gardato.lock1.data.api.exception.OperationException
import com.gardato.lock1.model.OpenException
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeoutOrNull
import network.errors.HttpErrorMapper
import retrofit2.HttpException

class LockDevice(
    val connection: PeripheralSession,
    val repository: OtaRepository,
) : LockDevice2 {

    /**
     * Sends never suspend: once 64 values are queued, each new send drops the oldest Unit, so a
     * burst of 70 keeps the last 64.
     */
    val commandChannel = Channel<Unit>(capacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * receiveAsFlow hands each value to only one collector, so several collectors split the
     * commands between them.
     */
    val commandFlow = commandChannel.receiveAsFlow()

    /**
     * Disconnects within timeoutMillis; if time runs out, withTimeoutOrNull returns null and the
     * call ends without throwing.
     */
    suspend fun waitFor(timeoutMillis: Long) {
        withTimeoutOrNull(timeoutMillis) { connection.peripheral.disconnect() }
    }

    /**
     * Runs block and rethrows any failure in domain form. An OperationException's ResponseError
     * picks one OpenException subtype carrying the same message; for example, MaxResponse becomes
     * MaxAttempts. An HttpException becomes whatever HttpErrorMapper builds from its error body,
     * status code and message. Any other failure is rethrown as is, and on success the block's
     * value is returned.
     */
    suspend fun <T> runWithErrorMapping(block: suspend () -> T): T {
        return runCatching { block() }.getOrElse { error ->
            when (error) {
                is OperationException -> {
                    when (error.error) {
                        app.domain.models.ResponseError.None -> throw OpenException.ErrorFrame(error.message)
                        app.domain.models.ResponseError.Error -> throw OpenException.InvalidFrame(error.message)
                        app.domain.models.ResponseError.MaxResponse -> throw OpenException.MaxAttempts(error.message)
                        app.domain.models.ResponseError.WrongCommand -> throw OpenException.InvalidAction(error.message)
                        app.domain.models.ResponseError.TimeoutClose -> throw OpenException.ClosingTimeout(error.message)
                        app.domain.models.ResponseError.LatchOutUnlocked -> throw OpenException.LatchOutsideWhileOpening(error.message)
                        app.domain.models.ResponseError.CantOpenWithoutZeroMovement -> throw OpenException.OpenMotionNotDetected(error.message)
                        app.domain.models.ResponseError.NoHitInBarre -> throw OpenException.ClosingHitNotDetected(error.message)
                        app.domain.models.ResponseError.SlipOutUnlocked -> throw OpenException.ClosingSlipNotDetected(error.message)
                        app.domain.models.ResponseError.TwoLockSameMatrix -> throw OpenException.SeveralLocksWithSharedDataMatrix(error.message)
                        app.domain.models.ResponseError.OpeningTimeout -> throw OpenException.UnknownErrorWhileOpening(error.message)
                        app.domain.models.ResponseError.SlipCantCollect -> throw OpenException.SlipRemainingInside(error.message)
                        app.domain.models.ResponseError.Unknown -> throw OpenException.Unknown(error.message)
                    }
                }

                is HttpException -> {
                    // response() may be null, in which case a null error body is passed on.
                    throw HttpErrorMapper.toNetworkException(
                        error.response()?.errorBody(),
                        error.code(),
                        error.message,
                    )
                }

                else -> throw error
            }
        }
    }

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("9a939c7d-561b-afa5-891b-3b1b82848f65")
        val NOTIFY_CHARACTERISTIC_UUID: UUID = UUID.fromString("d486987c-1dee-701f-21d0-06786824cc59")
        val WRITE_CHARACTERISTIC_UUID: UUID = UUID.fromString("878b94df-ed87-873e-fe97-0673c3e44273")
        val SERVICE_DFU_UUID: UUID = UUID.fromString("984227f3-34fc-4045-a5d0-2c581f81a153")
        val SERVICE_DEVICE_INFO_UUID: UUID = UUID.fromString("1d14d6ee-fd63-4fa1-bfa4-8f47b42119f0")
        val SOFTWARE_REVISION_1: UUID = UUID.fromString("f7bf3564-fb6d-4e53-88a4-5e37e0326063")
    }
}
