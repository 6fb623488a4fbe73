/*
 * Loads settings by calling the view model's settings.execute() and suspending until it returns.
 */
package openlock.coroutines

import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope

internal class OpenLockLoadLambda(
    private val viewModel: OpenLockViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settings.execute()
    }
}
