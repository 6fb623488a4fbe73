/*
 * Dispatches one wrapped callback by index: invoke(Any?) casts its argument to the type that index
 * expects and sends string cases through invoke(String), which passes the text on, truncates it or
 * wraps it in an event.
 */
package app.navigation

import app.account.LinkAccountInfo
import app.ui.login.PhoneUpdated
import app.phoneauth.OpenLinkEvent
import app.phoneauth.PerimeterSelectedEvent
import app.phoneauth.UpdatePhoneEvent
import app.ui.text.TextItem
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class CallbackAdapter(
    val index: Int,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    fun invoke(s: String) {
        when (index) {
            0, 1, 5 -> callback(s)
            3 -> callback(UpdatePhoneEvent(s))
            4 -> callback(OpenLinkEvent(s))
            // Keeps the first four characters, so "123456" becomes "1234"; shorter text passes
            // whole.
            6 -> callback(s.take(4))
            else -> callback(PhoneUpdated(s))
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0, 1, 3, 4, 5, 6, 7 -> {
                invoke(p1 as String)
                return Unit
            }

            2 -> {
                callback(PerimeterSelectedEvent(p1 as LinkAccountInfo))
                return Unit
            }

            8 -> {
                callback((p1 as TextItem).content.text)
                return Unit
            }

            9 -> return callback(p1 as KotlinType).toString()
            else -> {
                // This cast is outside runCatching, so a non-Throwable argument throws rather than
                // returning null.
                val throwable = p1 as Throwable
                // Keeps the produced exception only when it carries the original message
                return runCatching {
                    val result = callback(throwable) as Throwable
                    // Also accepts a message equal to the original's toString, such as
                    // "java.lang.IllegalStateException: x" for message "x"; a failed cast or a
                    // throwing callback gives null.
                    if (throwable.message == result.message || result.message == throwable.toString()) {
                        result
                    } else {
                        null
                    }
                }.getOrNull()
            }
        }
    }
}
