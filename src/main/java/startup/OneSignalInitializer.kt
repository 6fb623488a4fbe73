package startup

import android.app.Application
import com.gardato.android.R
import com.onesignal.OneSignal
import initialization.AppInitializer

/** Starts OneSignal's push notifications with the app's OneSignal app id. */
class OneSignalInitializer : AppInitializer {
    override fun initialize(application: Application) {
        OneSignal.initWithContext(application, application.getString(R.string.onesignal_app_id))
    }
}
