package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import domain.Environment
import environment.EnvironmentEvent
import environment.EnvironmentUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.environment.SwitchEnvironmentParams

/**
 * Runs the update use case with both environments; when [current] is
 * flagged as the current environment, waits a second and publishes a
 * refresh, and finally reloads the environment list.
 */
internal class ApplyEnvironmentLambda(
    private val model: EnvironmentsViewModel,
    private val current: EnvironmentUiModel,
    private val applying: EnvironmentUiModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The current environment goes first and the applied one second.
        val parameters =
            SwitchEnvironmentParams(
                Environment(this.current.countryCode, this.current.baseUrl),
                Environment(this.applying.countryCode, this.applying.baseUrl)
            )
        this.model.getUpdateEnvironment.execute(parameters)
        // When current is not flagged, no refresh is published and there is no pause.
        if (this.current.current) {
            delay(1000)
            this.model.setUiState(EnvironmentEvent.Refresh)
        }
        // The list is reloaded in both cases, after any refresh event.
        this.model.loadEnvironments()
    }
}
