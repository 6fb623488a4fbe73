/*
 * Pairs a FirebaseAnalytics instance with a mutable pending link Uri that starts null.
 */
package app.dynamiclink

import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLinkTracker(@JvmField val analytics: FirebaseAnalytics) : Tracker {

    @JvmField var pendingLink: Uri? = null
}
