package app.lock.onboarding

import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel

/**
 * Turns loading on, the same as markOnboardingSeen; the status collector calls this from onStart.
 */
internal suspend fun OnboardingOpenLockViewModel.saveOnboardingSeen() = setLoading(
    loading = true
)
