package app.dynamiclink

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Watches the links that open the app and reports them to analytics.
 */
class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    private val handledLinks = mutableSetOf<String>()

    /**
     * Emits true once when the activity was opened by a link whose path starts with [filter],
     * after logging it; a link already reported is reported again only with [restoreAlways].
     * Emits nothing when there is no such link.
     */
    fun observeLink(activity: Activity, filter: String, restoreAlways: Boolean): Flow<Boolean> = flow {
        val link = activity.intent?.data ?: return@flow
        val path = link.path.orEmpty()
        if (!path.startsWith(filter)) return@flow
        if (!handledLinks.add(link.toString()) && !restoreAlways) return@flow
        firebaseAnalytics.logEvent(
            "dynamic_link_opened",
            Bundle().apply {
                putString("link_path", path)
                putString("link", link.toString())
            },
        )
        emit(true)
    }
}
