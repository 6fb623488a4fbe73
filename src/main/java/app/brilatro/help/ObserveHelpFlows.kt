package app.brilatro.help

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import model.HelpEvent

/**
 * Runs the logout, showing the loading state while it is in progress,
 * and reports either a logout or a logout error.
 */
suspend fun CoroutineScope.observeHelpFlows(model: BrilaTroHelpViewModel) {
    createCallbackFlow { model.logoutUseCase.execute() }
        .onStart {
            // Set before the upstream starts, so loading shows while the logout runs.
            val state = model.mutableState
            state.value = state.value.copy(isLoading = true)
        }
        .onCompletion {
            // Runs on success, failure or cancellation and sits ahead of catch, so loading clears
            // in every case.
            val state = model.mutableState
            state.value = state.value.copy(isLoading = false)
        }
        .catch { model.events.post(HelpEvent.LogoutError) }
        .collect(HelpStateCollector(model, 1))
}
