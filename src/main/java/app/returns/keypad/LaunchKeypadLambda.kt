/*
 * Starts a lock status collector with its flag off. It is launched in the view model scope instead
 * of the given scope, so invoke returns at once and the collector lives as long as the view model.
 */
package app.returns.keypad

import androidx.lifecycle.viewModelScope
import syrilio.LockStatusCollector
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchKeypadLambda(private val viewModel: SyriLioViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope
            .launch(
                viewModel.getReturnsRepository(),
                block = LockStatusCollector(viewModel, null, false),
            )
    }
}
