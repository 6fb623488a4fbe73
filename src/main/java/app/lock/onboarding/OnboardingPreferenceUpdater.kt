package app.lock.onboarding

import app.lock.onboarding.model.OnboardingAction
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Once collectOnboardingPipeline has written the preference, the sheet closes. */
internal fun OnboardingOpenLockViewModel.updateOnboardingPreference() = FlowCollector<Any?> {
    sendAction(OnboardingAction.Close)
}
