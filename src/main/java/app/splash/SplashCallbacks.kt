/*
 * Routes splash callbacks by caseIndex. Case 0 navigates to a SplashEvent. Case 1 schedules a
 * retry when the offline result is true. Case 2 reloads config when it receives 0. Any other index
 * reports p1 as an Exception. Every branch casts p1 without a check, so an argument of the wrong
 * type throws ClassCastException.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.device.resolveStartCode
import app.helpers.navigateToDirection
import app.navigation.SplashEvent
import com.gardato.android.presentation.features.splash.SplashFragment
import kotlinx.coroutines.launch

internal class SplashCallbacks(
    private val fragment: SplashFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                navigateToDirection(fragment, p1 as SplashEvent)
                return
            }

            1 -> {
                if (p1 as Boolean) {
                    val viewModel = fragment.viewModel.value
                    val context = fragment.requireContext()
                    val startCode = resolveStartCode(context)
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        // The retry waits 1000 ms, and the device start code from resolveStartCode
                        // fills scheduleRetry's second argument.
                        viewModel.scheduleRetry(1000L, startCode)
                    }
                }
                return
            }

            2 -> {
                // Only the value 0 restarts config loading, with zero delay; other numbers do
                // nothing.
                when ((p1 as Number).toInt()) {
                    0 -> {
                        val viewModel = fragment.viewModel.value
                        viewModel.viewModelScope.launch(viewModel.dispatcher) {
                            splashCollectorSuspend(viewModel, 0L)
                        }
                    }
                }
                return
            }

            else -> {
                fragment.crashReporter.report(p1 as Exception)
                return
            }
        }
    }
}
