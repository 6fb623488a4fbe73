/*
 * Keeps the suspended state of Peripheral.write, with fields for the peer, the Characteristic and
 * the platform characteristic. Unlike the other continuations here, it saves the resume outcome in
 * value, then sets the sign bit of state and re-enters write with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import android.bluetooth.BluetoothGattCharacteristic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteContinuation(
    val owner: Peripheral,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var peer: Peripheral? = null
    var connection: Characteristic? = null
    var characteristic: BluetoothGattCharacteristic? = null
    var value: Any? = null
    var state: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.value = outcome
        this.state = this.state or Int.MIN_VALUE
        return owner.write(request = null, this@WriteContinuation)
    }
}
