/*
 * Routes a string input to the letter or QR control flow. It launches that flow on viewModelScope
 * with the view model's dispatcher and returns without waiting.
 */
package app.returns.lockers2

import androidx.lifecycle.viewModelScope
import app.returns.lockers.LetterControlFlowLambda
import app.returns.lockers.QrControlFlowLambda
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import kotlinx.coroutines.launch

// actionId 0 handles a control letter, any other value a QR code.
internal class LockersInputHandler(
    private val viewModel: LockersViewModel,
    private val actionId: Int,
) : (String) -> Unit {
    override fun invoke(input: String) {
        when (actionId) {
            // Every call launches a new coroutine; nothing here cancels one started earlier.
            0 -> viewModel.viewModelScope.launch(viewModel.dispatcher, block = LetterControlFlowLambda(viewModel, input))
            else -> viewModel.viewModelScope.launch(viewModel.dispatcher, block = QrControlFlowLambda(viewModel, input))
        }
    }
}
