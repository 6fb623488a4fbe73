/*
 * Runs one of three delete-account actions, chosen by flags, each time it is invoked with no
 * arguments. Flag 0 turns the view model's selected reason into a reason code, logs it under
 * "typeform_delete_account" and then sends Toggled(false). Flag 1 and every other value start a
 * coroutine in viewModelScope, using the view model's navigator as the coroutine context.
 */
package app.account.delete

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.actions.ConfirmClickLambda
import app.actions.ObserveClickLambda
import app.analytics.DeletionReasonCode
import app.base.HandDelivery
import app.base.MovingAnotherAddress
import app.base.RegisteredByMistake
import app.state2.Toggled
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel
import kotlinx.coroutines.launch

class ActionLambda(val viewModel: DeleteAccountViewModel, val flags: Int) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val viewModel = viewModel
        when (flags) {
            0 -> {
                val bundle = Bundle()
                val reason = viewModel.selectedReason
                // The first matching type wins. For example, a HandDelivery reason logs
                // HAND_DELIVERY's value, and any other reason, including null, logs OTHER's value.
                val result = (if (reason is HandDelivery) DeletionReasonCode.HAND_DELIVERY
                    else if (reason is MovingAnotherAddress) DeletionReasonCode.MOVING_ANOTHER_ADDRESS
                    else if (reason is RegisteredByMistake) DeletionReasonCode.REGISTERED_BY_MISTAKE
                    else DeletionReasonCode.OTHER).value
                bundle.putString("result", result)
                viewModel.analytics.logEvent("typeform_delete_account", bundle)
                // This runs only after the analytics event has been logged.
                viewModel.sendEvent(Toggled(false))
            }
            1 -> viewModel.viewModelScope.launch(viewModel.navigator, block = ObserveClickLambda(viewModel, null))
            else -> viewModel.viewModelScope.launch(viewModel.navigator, block = ConfirmClickLambda(viewModel, null))
        }
    }
}
