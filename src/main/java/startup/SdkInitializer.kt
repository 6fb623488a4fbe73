package startup

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import initialization.AppInitializer

/**
 * Starts one part of Firebase, which the app's code reaches through its singletons: 0 the
 * Firebase app itself, 1 Analytics, 2 Messaging, 3 Crashlytics. Each part needs the Firebase
 * app, which initializeApp makes once and returns after that.
 */
class SdkInitializer(private val sdk: Int) : AppInitializer {

    override fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
        when (sdk) {
            1 -> FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
            2 -> FirebaseMessaging.getInstance().isAutoInitEnabled = true
            3 -> FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }
}
