package app.lock.onboarding

import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel

/**
 * Returns the repository's readPreference result unchanged.
 */
internal suspend fun OnboardingOpenLockViewModel.loadOnboardingStatus() = repository.readPreference()
