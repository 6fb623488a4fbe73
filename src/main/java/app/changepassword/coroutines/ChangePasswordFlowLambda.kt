package app.changepassword.coroutines

import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Runs the password change request for the given password: sets the loading state first,
 * then handles completion, errors and the emitted result.
 */
internal suspend fun changePasswordFlow(
    viewModel: ChangePasswordViewModel,
    password: String,
) = flow<Unit> { changePasswordRequest(viewModel, password, this) }
    .onStart { setLoadingFlag(viewModel) }
    .onCompletion { cause -> completeChangePassword(viewModel, cause) }
    .catch { e ->
        dispatchError(viewModel, e)
    }.collect { event ->
        handleEvent(viewModel, event)
    }
