/*
 * Handles flow failures by kind, and every kind first reports the throwable to the crash reporter.
 * Kind 0 then sends SplashError and runs checkSession(false); any other kind publishes
 * SplashUiState(false, false) instead.
 */
package app.splash

import app.events.SplashError
import com.gardato.android.presentation.features.splash.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SplashErrorHandler(
    private val kind: Int,
    private val model: SplashViewModel,
) {
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        when (kind) {
            0 -> {
                model.crashReporter.report(e)
                model.errorEvent.send(SplashError)
                model.checkSession(false)
            }

            else -> {
                model.crashReporter.report(e)
                model.uiState.publish(SplashUiState(false, false))
            }
        }
    }
}
