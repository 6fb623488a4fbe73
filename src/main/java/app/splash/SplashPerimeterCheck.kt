/*
 * Syncs with a 10-second limit, then starts the session check or logs an event and navigates to
 * the no-internet screen.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.ui.support.emptyBundle
import com.gardato.android.R
import com.gardato.android.presentation.features.splash.SplashViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import navigation.NavArgsBuilder

suspend fun splashPerimeterCheck(model: SplashViewModel, delayMillis: Long, retryCount: Int) {
    val synced: Boolean? = withTimeoutOrNull(10_000L) {
        model.splashSyncSuspend()
    }
    // Only a true result goes on to the session check; both false and a timeout (which gives null)
    // take the no-internet path.
    if (synced == true) {
        model.viewModelScope.launch(model.dispatcher) {
            model.splashSessionCheck(delayMillis, retryCount)
        }
    } else {
        model.analytics.log("remote_config_perimeters_empty", emptyBundle())
        model.navigator.navigate(NavArgsBuilder(R.id.action_splash_to_noInternet))
    }
}
