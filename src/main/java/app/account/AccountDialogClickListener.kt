/*
 * Handles a dialog button press by kind and ignores which button was pressed: kind 0 starts the
 * account sync flow on an AccountFragment's view model, and any other kind finishes the activity
 * held by an ActivityHolder.
 */
package app.account

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.activity.ActivityHolder
import com.gardato.android.presentation.features.account.AccountFragment
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import kotlinx.coroutines.launch

/**
 * Click listener for the account dialogs.
 */
class AccountDialogClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Kind 0 requires an AccountFragment target; any other type makes this cast throw
                // ClassCastException.
                val fragment = target as AccountFragment
                val viewModel: AccountFragmentViewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.navigator, block = SyncAccountFlowLambda(viewModel))
            }
            else -> {
                val activity = target as ActivityHolder
                activity.activity.finish()
            }
        }
    }
}
