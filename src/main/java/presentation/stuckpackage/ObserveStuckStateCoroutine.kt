/*
 * Collects the view model's event flow with a ConfirmOpenBoxCollector that holds the result
 * callback; invoke suspends until the flow completes or the coroutine is cancelled.
 */
package presentation.stuckpackage

import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel
import app.ui.callback.ConfirmOpenBoxCollector

class ObserveStuckStateCoroutine(
    private val model: OpenBoxStuckPackageDialogFragmentViewModel,
    private val onResult: () -> Unit
) {

    suspend operator fun invoke() {
        model.eventFlow.collect(
            ConfirmOpenBoxCollector(onResult, 1)
        )
    }
}
