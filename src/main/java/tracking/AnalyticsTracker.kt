package tracking

import app.crash.CrashReporter
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's two trackers: Firebase analytics and the crash reporter.
 */
class AnalyticsTracker(
    @JvmField val firebaseAnalytics: FirebaseAnalytics,
    @JvmField val crashReporter: CrashReporter,
)
