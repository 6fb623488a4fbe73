/*
 * Returns the services of the peripheral's current connection, each wrapped in a DiscoveredService
 * and kept in the order gatt reports them. With no connection it throws NotReadyException carrying
 * the peripheral's text form, and an empty service list gives an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import com.juul.kable.NotReadyException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ServicesLambda(
    val owner: Peripheral,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ServicesLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as ServicesLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.getOrThrow()
        val peripheral = owner
        // connection is read once, so all services come from the connection present at this
        // moment.
        val connection = peripheral.connection ?: throw NotReadyException(peripheral.toString())
        val value = connection.gatt.services
        return value.map { gattService -> DiscoveredService(gattService) }
    }
}
