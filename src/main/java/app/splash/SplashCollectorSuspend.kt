/*
 * Wraps the config load in a flow; SplashFlowAction handles failures and SplashCollector handles
 * values, and both get the same model and delay.
 */
package app.splash

import app.common.SplashFlowAction
import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.splash.SplashViewModel
import kotlinx.coroutines.flow.catch

internal suspend fun splashCollectorSuspend(
    model: SplashViewModel,
    delayMillis: Long,
) {
    val flow = createCallbackFlow { splashConfigLoader(model) }
        .catch(SplashFlowAction(model, delayMillis))
    flow.collect(SplashCollector(model, delayMillis))
}
