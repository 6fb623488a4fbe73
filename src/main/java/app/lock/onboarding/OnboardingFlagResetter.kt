package app.lock.onboarding

import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel

/**
 * Clears the view model's loading state; both onboarding collectors run this on completion.
 */
internal suspend fun OnboardingOpenLockViewModel.resetOnboardingFlag() = setLoading(
    loading = false
)
