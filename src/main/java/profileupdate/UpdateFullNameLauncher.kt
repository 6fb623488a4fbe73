/*
 * Sends a full-name update, built from a first and a last name, through the view model's
 * repository as a flow, and sets the view model's loading state on before the update and off after
 * it. Failures become an InviteError action and are logged to the crash reporter, and results go
 * to an UpdateResultCollector created with 1.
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

class UpdateFullNameLauncher(
    private val viewModel: UpdateUserInfoViewModel,
    private val firstName: String,
    private val lastName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        createCallbackFlow {
            // Each part is trimmed before the two are joined with one space, so " Ana " and "Lee "
            // give "Ana Lee".
            viewModel.repository.dispatch(
                SignUpParams(
                    name = "${firstName.trim()} ${lastName.trim()}"
                )
            )
        }
            .onStart {
                viewModel.setLoading(true)
            }
            .catch { error ->
                viewModel.handleAction(InviteError)
                viewModel.crashReporter.logError(error)
            }
            .onCompletion {
                viewModel.setLoading(false)
            }
            .collect(UpdateResultCollector(viewModel, 1))
    }
}
