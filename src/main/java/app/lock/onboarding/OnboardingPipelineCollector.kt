/*
 * Writes the onboarding preference as a one-shot flow and hands each value to
 * updateOnboardingPreference. Loading is raised before the flow starts and cleared when it ends.
 */
package app.lock.onboarding

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OnboardingOpenLockViewModel.collectOnboardingPipeline() {
    createCallbackFlow {
        writeOnboardingPreference()
    }.onStart {
        markOnboardingSeen()
    }.onCompletion {
        resetOnboardingFlag()
    }.catch { error ->
        handleError(error, this@collectOnboardingPipeline)
    }.collect(
        collector = updateOnboardingPreference()
    )
}
