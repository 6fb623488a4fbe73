/*
 * Stand-in for Zendesk's Android SDK (zendesk.android.Zendesk), which no served package
 * provides and whose service can't be had here: it keeps the channel that the app starts it
 * with, and hands the started instance to the callbacks as the SDK does.
 */
package zendesk.android

import android.content.Context

class Zendesk private constructor(val channelKey: String) {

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
