/*
 * Reports a failed onboarding flow's throwable to the crash reporter, then dispatches
 * OnboardingErrorAction. It is declared on FlowCollector<*> so any flow's catch block can call it.
 */
package app.lock.onboarding

import app.crash.report
import app.lock.onboarding.model.OnboardingErrorAction
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleError(
    error: Throwable,
    viewModel: OnboardingOpenLockViewModel
) {
    viewModel.crashReporter.report(
        throwable = error
    )
    viewModel.dispatchAction(OnboardingErrorAction)
}
