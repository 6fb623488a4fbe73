/*
 * Checks the stored phone for an unregistered user, passing results to handleEvent and errors to
 * handleError while isLoading marks the run.
 */
package app.nav.actions

import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import app.ui.state.UserStatus
import helpers.createCallbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CheckPhoneViewModel.observeState() {
    // A null phone is sent as an empty string; onCompletion clears isLoading after success or
    // failure.
    createCallbackFlow { useCase.checkPhone(UserStatus(registered = false, phone = setupAccountInfo.phone.orEmpty())) }
        .onStart { uiState.value = uiState.value.copy(isLoading = true) }
        .catch { handleError(it) }
        .onCompletion { uiState.value = uiState.value.copy(isLoading = false) }
        .collect(::handleEvent)
}
