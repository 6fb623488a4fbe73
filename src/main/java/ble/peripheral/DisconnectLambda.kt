/*
 * Handles a value that signals a lost connection. When logging is at the Events or Data level, the
 * event is logged first. It then throws ConnectionLostException whose message joins source and
 * that state, so invokeSuspend never returns normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ble.peripheral

import com.juul.kable.ConnectionLostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import logs.LogConfig
import logs.LogEventBuilder
import logs.LogLevel
import ug.h_2

class DisconnectLambda(
    val owner: Peripheral,
    completion: Continuation<Any?>?,
    val source: h_2
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = DisconnectLambda(owner, completion as Continuation<Any?>, source)
        // The received value is kept on the new instance and read later as the disconnect state.
        instance.value = value
        return instance
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        (create(
            value,
            completion as Continuation<*>
        ) as DisconnectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Nothing {
        value.getOrThrow()
        val state = this@DisconnectLambda.value
        val logger = owner.logger
        val logging = logger.G as LogConfig
        val level = logging.level
        // The disconnect is only logged at the Events or Data level.
        if (level == LogLevel.Events || level == LogLevel.Data) {
            val entry = LogEventBuilder(logging, logger.I as String)
            entry.message = "Disconnect detected"
            entry.detail("state", state.toString())
            (logger.G as LogConfig).logger.log(logger.H as String, entry.build())
        }
        // The message is source and state separated by one space; a null state appears as the text
        // null.
        throw ConnectionLostException("${source} ${state}")
    }

    var value: Any? = null
}
