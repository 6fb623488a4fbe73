/*
 * Turns a keypad action id into a view model call, made synchronously when invoked.
 */
package app.returns.keypad

import androidx.lifecycle.viewModelScope
import app.lock.events.NavigateAutoFix
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import kotlinx.coroutines.launch
import syrilio.LockStatusCollector

class KeypadActionLambda(
    private val viewModel: SyriLioViewModel,
    private val actionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Id 0 and any id other than 1 or 2 both open the box and differ only in the flag passed.
        // Id 1 logs the event and navigates to auto-fix with the current locker. Id 2 starts a
        // lock status collector in the view model scope with its flag on.
        when (actionId) {
            0 -> viewModel.onOpenBoxClicked(false)
            1 -> {
                viewModel.logEvent("rtn_something_happened_btn")
                viewModel.emitAction(NavigateAutoFix(locker = viewModel.getLocker()))
            }
            2 -> {
                viewModel.viewModelScope
                    .launch(
                        viewModel.getReturnsRepository(),
                        block = LockStatusCollector(viewModel, null, true),
                    )
            }
            else -> viewModel.onOpenBoxClicked(true)
        }
    }
}
