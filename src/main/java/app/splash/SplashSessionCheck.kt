package app.splash

import app.geofence.SplashPerimeterResult
import app.ui.support.emptyBundle
import com.gardato.android.presentation.features.splash.SplashViewModel

/**
 * delayMillis and retryCount go to scheduleRetry unchanged.
 */
internal suspend fun splashSessionCheck(
    model: SplashViewModel,
    delayMillis: Long,
    retryCount: Int,
) {
    // A failing perimeter check is ignored; the retry below runs either way
    runCatching {
        // Only BAD_PERIMETER_LOGGED_OUT logs the analytics event; other results leave no trace.
        if (model.perimeterCheck.check() == SplashPerimeterResult.BAD_PERIMETER_LOGGED_OUT) {
            model.analytics.log("app_authed_whithout_session", emptyBundle())
        }
    }
    model.scheduleRetry(delayMillis, retryCount)
}
