/*
 * Routes screen actions to their effects: a submit starts a coroutine on the view model's own
 * scope and dispatcher, and a dismiss calls the supplied back callback.
 */
package app.checkphone.ui

import androidx.lifecycle.viewModelScope
import app.nav.actions.ObserveStateLambda
import app.coroutines.CoroutineLauncher
import app.ui.account.CheckPhoneAction
import app.ui.account.DismissAction
import app.ui.account.SubmitAction
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel

class CheckPhoneActionHandler(
    private val model: CheckPhoneViewModel,
    private val onBack: () -> Unit,
) : (CheckPhoneAction) -> Unit {
    override fun invoke(action: CheckPhoneAction) {
        when (action) {
            SubmitAction -> {
                // The work is bound to model.viewModelScope instead of the caller's scope, so it
                // follows the view model's lifetime rather than the screen's.
                CoroutineLauncher.launch(
                    model.viewModelScope,
                    model.dispatcher,
                    null,
                    ObserveStateLambda(model, null),
                    2,
                )
            }
            DismissAction -> onBack()
        }
    }
}
