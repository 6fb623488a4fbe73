/*
 * Wraps model.npsChecker.shouldShow() in a flow; failures go to SplashErrorHandler kind 1, and
 * results go to SplashResultCollector case 1.
 */
package app.splash

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.splash.SplashViewModel
import kotlinx.coroutines.flow.catch

internal suspend fun splashBelnoLin(model: SplashViewModel) {
    val flow = createCallbackFlow { model.npsChecker.shouldShow() }
        .catch(SplashErrorHandler(1, model)::handle)
    flow.collect(SplashResultCollector(model, 1))
}
