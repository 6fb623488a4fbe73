/*
 * Tracks a lock connection's circuit state and publishes connection signals through a buffered
 * channel that callers collect as eventFlow. The state and opened timestamp are atomics shared by
 * every suspend method, while the cooldown and open-timeout durations are plain fields that
 * resetAndReloadTimeouts replaces from two config loaders. emitSignal is the one path into the
 * channel, and any error signal moves the state to ERROR_REPORTED. openLock1Device must run before
 * waitLock1Timeout, or the wait fails and the failure is swallowed.
 */
package app.door

import app.config.ConfigLoader
import app.lock.DeviceConnector
import app.lock.DeviceConnectorFactory
import app.lock.LockDevice
import app.lock.LockDevice2
import app.lock.ScopedMacParams
import app.transaction.TransactionProcessor
import connection.state.CircuitState
import connection.state.ConnectionState
import connection.state.ProbeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class LockoutManager(
    private val deviceFactory: DeviceConnectorFactory,
    private val primaryProvider: DeviceConnector,
    private val settings: TransactionProcessor,
    private val fallbackProvider: DeviceConnector,
    private val cooldownSource: ConfigLoader,
    private val openTimeoutSource: ConfigLoader
) {
    private val eventChannel = Channel<ConnectionState>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()
    private val history = ArrayList<Any>()
    private val state = AtomicReference(CircuitState.NOT_OPENED)
    private val lastOpenedMillis = AtomicLong(0L)
    private var cooldownMillis: Long = 3000L
    private var openTimeoutMillis: Long = 15000L
    private lateinit var lock1Device: LockDevice2

    suspend fun resetOpenedState() {
        val elapsed = System.currentTimeMillis() - lastOpenedMillis.get()
        // Acts only while OPENED and still inside the cooldown; with lastOpenedMillis at 0,
        // elapsed equals the current epoch time, far above the 3000 ms default, so nothing
        // happens.
        if (state.get() == CircuitState.OPENED && elapsed < cooldownMillis) {
            // Suppression is off, so the probe is sent in any state; CLOSED is set afterwards,
            // overriding an ERROR_REPORTED that an error probe would leave.
            emitSignal(ProbeSignal.PROBE, false)
            state.set(CircuitState.CLOSED)
        }
    }

    suspend fun waitLock1Timeout() {
        // Failures, including an unset device, are swallowed
        runCatching {
            (lock1Device as LockDevice).waitFor(5000L)
        }
    }

    suspend fun openLock1Device(scope: CoroutineScope, mac: String) {
        lock1Device = deviceFactory.create(ScopedMacParams(scope, mac))
    }

    suspend fun resetAndReloadTimeouts() {
        // The state is not checked again after the 2 s wait; NOT_OPENED is forced regardless.
        if (state.get() == CircuitState.OPENING) {
            delay(2000L)
        }
        state.set(CircuitState.NOT_OPENED)
        lastOpenedMillis.set(0L)
        cooldownMillis = cooldownSource.load()
        openTimeoutMillis = openTimeoutSource.load()
    }

    suspend fun emitSignal(signal: ConnectionState, suppressWhenOpen: Boolean) {
        if (suppressWhenOpen) {
            val current = state.get()
            val isBlocking = current == CircuitState.OPENING || 
                           current == CircuitState.OPENED || 
                           current == CircuitState.ERROR_REPORTED
            // Example: with the state OPENED and suppression on, an error signal is dropped and
            // leaves the state unchanged, while non-error signals still go out.
            if (isBlocking && signal.isError) return
        }
        // Suspends while the buffer is full, so callers can stall until eventFlow is collected.
        eventChannel.send(signal)
        if (signal.isError) {
            state.set(CircuitState.ERROR_REPORTED)
        }
    }
}
