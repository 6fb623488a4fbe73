package app.lock.onboarding

import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel

/**
 * Turns loading on; the pipeline collector calls this from onStart.
 */
internal suspend fun OnboardingOpenLockViewModel.markOnboardingSeen() = setLoading(
    loading = true
)
