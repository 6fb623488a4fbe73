/*
 * Starts GATT service discovery on the connection's gatt and turns a refused request into an
 * exception. invokeSuspend calls discoverServices once. A false return raises
 * GattRequestRejectedException, while true completes with Unit without waiting for discovery to
 * finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import com.juul.kable.GattRequestRejectedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class DiscoverServicesLambda(
    val connection: GattConnection,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The lambda's argument is dropped; only the connection carries over to the new instance.
        val instance = DiscoverServicesLambda(connection, completion as Continuation<Any?>)
        return instance
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as DiscoverServicesLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.getOrThrow()
        if (!connection.gatt.discoverServices()) {
            throw GattRequestRejectedException()
        }
        return Unit
    }
}
