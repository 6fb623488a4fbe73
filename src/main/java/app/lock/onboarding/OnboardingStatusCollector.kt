/*
 * Reads the onboarding status as a one-shot flow and passes each value to updateOnboardingStatus.
 * Loading stays on from start to completion.
 */
package app.lock.onboarding

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OnboardingOpenLockViewModel.collectOnboardingStatus() {
    createCallbackFlow {
        loadOnboardingStatus()
    }.onStart {
        saveOnboardingSeen()
    }.onCompletion {
        resetOnboardingFlag()
    }.catch { error ->
        handleError(error, this@collectOnboardingStatus)
    }.collect(
        collector = updateOnboardingStatus()
    )
}
