package startup

import android.app.Application
import android.util.Log
import com.gardato.android.R
import initialization.AppInitializer
import zendesk.android.Zendesk

/** Starts Zendesk's messaging, which the help screens open, with the app's channel key. */
class ZendeskInitializer : AppInitializer {
    override fun initialize(application: Application) {
        Zendesk.initialize(
            application,
            application.getString(R.string.zendesk_channel_key),
            successCallback = { Log.i("Zendesk", "Messaging started") },
            failureCallback = { Log.w("Zendesk", "Messaging could not start", it) },
        )
    }
}
