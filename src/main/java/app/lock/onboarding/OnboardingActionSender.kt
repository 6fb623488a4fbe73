/*
 * Passes the given onboarding action to the view model's eventChannel through a suspending send.
 */
package app.lock.onboarding

import app.lock.onboarding.model.OnboardingAction
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel

internal suspend fun OnboardingOpenLockViewModel.sendAction(
    action: OnboardingAction
) {
    eventChannel.send(action)
}
