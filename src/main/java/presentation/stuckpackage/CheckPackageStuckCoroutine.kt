/*
 * Reads one boolean preference and sets the view model's stuck-package state from it: true gives
 * ENABLED and false gives DISABLED. Each invocation makes exactly one setState call.
 */
package presentation.stuckpackage

import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel
import app.openbox.OpenBoxStuckPackageState
import app.helpers2.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class CheckPackageStuckCoroutine(private val model: OpenBoxStuckPackageDialogFragmentViewModel) {

    suspend operator fun invoke() {
        // A failed read is logged and treated like an unset preference.
        val preferenceSet = try {
            model.preferences.readPreference()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.instance.logError()
            false
        }

        if (preferenceSet) {
            model.setState(OpenBoxStuckPackageState.ENABLED)
            return
        }
        model.setState(OpenBoxStuckPackageState.DISABLED)
    }
}
