package app.brilatro.help

import app.helpers.createCallbackFlow
import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import app.datastore.flow.FlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import app.measurement.AppLogger
import model.HelpEvent

/**
 * Loads the user data and keeps the user phone of the help state up to date;
 * a failure is logged, reported as an unknown error and ends the loading state.
 */
suspend fun CoroutineScope.observeHelpState(model: BrilaTroHelpViewModel) {
    // Kind 0 makes the collector cast each emitted value to the phone String.
    FlowMapper(
        createCallbackFlow { model.getUserUseCase.execute(FetchParams(false)) }
            .catch {
                // The catch block emits nothing, so after a failure the collector never runs; the
                // error is reported and loading cleared here.
                AppLogger.logError(it)
                model.events.post(HelpEvent.UnknownError)
                model.mutableState.update { it.copy(isLoading = false) }
            },
        2,
    ).collect(HelpStateCollector(model, 0))
}
