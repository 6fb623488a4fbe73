/*
 * Applies a chosen AutoFixOption to the view model's shared opening state. The option is always
 * stored, and a failed code also emits TutorialBeepsState. Ordinals 0 and 1 then check
 * openingReason and openingAttempts. Passing both checks turns the reason into RETRY. Failing
 * either reports an IllegalStateException and selects TryAgainState, yet navigateToNext runs in
 * every case of that branch.
 */
package openlock.coroutines

import app.autofix.AutoFixOption
import app.domain.OpeningReason
import app.errors.toCrashlyticsException
import app.openlock.TryAgainState
import app.openlock.TutorialBeepsState
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the selected auto fix option and, for the first two options, switches
 * the opening reason to a retry when allowed before moving on.
 */
class HandleOpenResult(
    private val viewModel: OpenLockViewModel,
    private val result: AutoFixOption
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            autoFixOption = result

            if (result == AutoFixOption.OPEN_CODE_FAILED) {
                emitEvent(TutorialBeepsState)
            }

            // Only the first two options start the auto fix
            when (result.ordinal) {
                // Matching on ordinal follows the enum's declaration order, so reordering
                // AutoFixOption changes which options land here; any other ordinal does nothing
                // further.
                0,
                1 -> {
                    if (openingReason != OpeningReason.OPEN) {
                        crashReporter.report(
                            IllegalStateException("Only can start auto fix from OPEN state")
                                .toCrashlyticsException(*buildAnalyticsParams())
                        )
                        viewModel.setSelectedOption(TryAgainState)
                    } else if (openingAttempts != 1) {
                        crashReporter.report(
                            IllegalStateException("Only can start auto fix at first attempt")
                                .toCrashlyticsException(*buildAnalyticsParams())
                        )
                        viewModel.setSelectedOption(TryAgainState)
                    } else {
                        openingReason = OpeningReason.RETRY
                    }

                    navigateToNext()
                }
            }

        }
    }
}
