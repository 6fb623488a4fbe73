package app.lock.onboarding

import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import kotlinx.coroutines.flow.FlowCollector
import ug.j

/**
 * Takes the first-time flag that collectOnboardingStatus reads: the sheet seen for the first time
 * offers its skip; any later time it is left out, so that the sheet is gone through.
 */
internal fun OnboardingOpenLockViewModel.updateOnboardingStatus() = FlowCollector<Any?> { firstTime ->
    _uiState.j(_uiState.value.copy(hideSecondaryAction = firstTime != true))
}
