/*
 * Dispatches true through collectionRepository, and this call is the body of the pipeline's flow.
 */
package app.lock.onboarding

import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel

internal suspend fun OnboardingOpenLockViewModel.writeOnboardingPreference() {
    collectionRepository.dispatch(true)
}
