/*
 * Sends a single name string, untrimmed, to the view model's repository as SignUpParams, with the
 * same loading, error and collecting steps as the full-name launcher, but it creates the
 * UpdateResultCollector with 0.
 */
package profileupdate

import app.account.models.InviteError
import app.helpers.createCallbackFlow
import auth.signup.request.SignUpParams
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UpdateNameLauncher(
    private val viewModel: UpdateUserInfoViewModel,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        createCallbackFlow {
            viewModel.repository.dispatch(SignUpParams(name = name))
        }
            .onStart {
                viewModel.setLoading(true)
            }
            .catch { error ->
                viewModel.handleAction(InviteError)
                viewModel.crashReporter.logError(error)
            }
            .onCompletion {
                // onCompletion also runs after catch has handled a failure, so the loading flag is
                // cleared whether the update succeeds or fails.
                viewModel.setLoading(false)
            }
            .collect(UpdateResultCollector(viewModel, 0))
    }
}
