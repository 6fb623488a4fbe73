/*
 * Converts each incoming value by a numbered mode and forwards the result to a downstream
 * collector, acting as the map or filter step of a flow. The mode is fixed at construction and
 * picks one branch for every value. Filtering branches clear a local flag instead of producing a
 * new value. Each branch casts the value to the type it expects, so pairing a mode with the wrong
 * upstream type fails with a cast exception.
 */
package app.datastore.flow

import ble.peripheral.CharacteristicContainer
import ble.peripheral.CharacteristicHolder
import ble.peripheral.ConnectionState
import ble.peripheral.Connected
import ble.peripheral.ConnectingA
import ble.peripheral.Disconnected
import ble.peripheral.DisconnectingState
import ble.peripheral.Established
import ble.peripheral.ViewModelKt
import app.flow2.ResultContent
import app.lock.LockResult
import app.lock.LockStatus
import app.lock.LockValue
import app.refresh.RefreshState
import app.ble.ui.OperationFrame
import lock1.operation.RawFrame
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Collector that maps or filters every value according to [mode] and forwards
 * the values that pass to [downstream], in the order they arrive.
 */
class MappingCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Starts true, so only branches that assign it can drop a value; the mapping branches
        // always forward their result.
        var emit = true
        @Suppress("UNCHECKED_CAST")
        val out: Any? = when (mode) {
            // Two cases rethrow the exception they carry, so those failures end the flow instead
            // of reaching downstream.
            0 -> when (val r = value as O1.J_2) {
                is O1.j_2 -> throw r.a
                is O1.i_2 -> throw r.a
                is O1.b_2 -> r.a
                is O1.K_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            1 -> (value as s0.f_2).a.let { packed ->
                // both components NaN: the size is unspecified
                if (packed == 9205357640488583168L) {
                    h3.h_2.c
                } else if (s0.f_2.d(packed) >= 0.5 && s0.f_2.b(packed) >= 0.5) {
                    val width = s0.f_2.d(packed)
                    // An infinite component still passes the 0.5 check, so it is replaced by the
                    // fallback value instead of being rounded.
                    val x = if (width.isInfinite() || width.isNaN()) h3.b_2.c else h3.a_2(
                        s0.f_2.d(packed).roundToInt()
                    )
                    val height = s0.f_2.b(packed)
                    val y = if (height.isInfinite() || height.isNaN()) h3.b_2.c else h3.a_2(
                        s0.f_2.b(packed).roundToInt()
                    )
                    h3.h_2(x, y)
                } else null
            }.also { emit = it != null }
            2 -> (value as app.home.deeplink.OpenRequest).target
            3 -> (value as Boolean).also { emit = it }
            4 -> when (value as ConnectionState) {
                ConnectingA, Connected, ViewModelKt -> RefreshState.Connecting
                Established -> RefreshState.Connected
                DisconnectingState -> RefreshState.Disconnecting
                is Disconnected -> RefreshState.Disconnected
            }
            5 -> ResultContent(value)
            // Drops exactly the two statuses that mode 7 rejects with an error, so mode 7 runs
            // without failing only after this filter.
            6 -> (value as LockValue).also { emit = it != LockStatus.Connecting && it != LockStatus.Disconnecting }
            7 -> when (value as LockValue) {
                LockStatus.Connected -> LockResult.Connected
                LockStatus.Disconnected -> LockResult.Disconnected
                LockStatus.Connecting, LockStatus.Disconnecting -> error("$value state should not be mapped")
                else -> throw NoWhenBranchMatchedException()
            }
            // Matches on ordinal position, so reordering the RefreshState constants silently
            // changes this mapping.
            8 -> when ((value as RefreshState).ordinal) {
                0 -> LockStatus.Connecting
                1 -> LockStatus.Connected
                2 -> LockStatus.Disconnected
                3 -> LockStatus.Disconnecting
                else -> throw NoWhenBranchMatchedException()
            }
            9 -> value.also { emit = it is RawFrame }
            10 -> (value as RawFrame).bytes
            11 -> value.also { emit = it is OperationFrame }
            12 -> Z8.a_2.U(value as ByteArray)
            13 -> (value as OperationFrame).payload
            14 -> Z8.a_2.U(value as ByteArray)
            15 -> (value as ConnectionState).also { emit = it == DisconnectingState || it is Disconnected }
            16 -> {
                // toInt truncates, so 13.7 becomes 13 and passes, while 12.9 becomes 12 and is
                // dropped.
                val charLevel = (value as Number).toInt()
                emit = charLevel == 13 || charLevel == 10
                value
            }
            else -> ((value as CharacteristicContainer) as? CharacteristicHolder)?.characteristic
                .also { emit = it != null }
        }
        // The cast to T is unchecked, so a mismatched element type surfaces only where downstream
        // uses the value.
        if (emit) {
            @Suppress("UNCHECKED_CAST")
            downstream.emit(out as T)
        }
    }
}
