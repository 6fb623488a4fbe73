package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import config.environment.EnvironmentDataModel
import datasource.DataRepository
import environment.EnvironmentEvent
import environment.EnvironmentUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Activates the selected environment: stores its country code and base
 * url in both stores of the data repository, waits a second, publishes a
 * refresh and reloads the environment list.
 */
internal class SwitchEnvironmentLambda(
    private val model: EnvironmentsViewModel,
    private val environment: EnvironmentUiModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = this.model.getEnvironmentRepository
        val countryCode = this.environment.countryCode
        val baseUrl = this.environment.baseUrl
        // Throws ClassCastException unless the backing repository is a DataRepository.
        val dataRepository = repository.repository as DataRepository
        val environment =
            EnvironmentDataModel(countryCode, baseUrl)
        // Both stores receive the same model, so they agree on the active environment.
        dataRepository.setFallbackSelector.store(environment)
        dataRepository.secondaryStore.store(environment)
        // Refresh is published only after both stores are written and one second has passed.
        delay(1000)
        this.model.setUiState(EnvironmentEvent.Refresh)
        this.model.loadEnvironments()
    }
}
