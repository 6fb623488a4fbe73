/*
 * Stand-in for Zendesk's Android SDK (zendesk.android.Zendesk), which no served package
 * provides and whose service can't be had here: it keeps the channel that the app starts it
 * with, and hands the started instance to the callbacks as the SDK does. Listeners are kept as
 * the SDK keeps them; with no messaging service to answer, no event comes to them here.
 */
package zendesk.android

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import zendesk.android.events.ZendeskEventListener

class Zendesk private constructor(val channelKey: String) {

    private val eventListeners = CopyOnWriteArraySet<ZendeskEventListener>()

    /** Adding a listener that is already there changes nothing. */
    fun addEventListener(listener: ZendeskEventListener) {
        eventListeners += listener
    }

    fun removeEventListener(listener: ZendeskEventListener) {
        eventListeners -= listener
    }

    companion object {
        @Volatile
        private var started: Zendesk? = null

        /** The started instance; it throws before initialize has succeeded. */
        @JvmStatic
        val instance: Zendesk
            get() = checkNotNull(started) { "Zendesk is not initialized" }

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: (Zendesk) -> Unit,
            failureCallback: (Throwable) -> Unit,
        ) {
            if (channelKey.isBlank()) {
                failureCallback(IllegalArgumentException("Invalid channel key"))
                return
            }
            val zendesk = Zendesk(channelKey)
            started = zendesk
            successCallback(zendesk)
        }
    }
}
