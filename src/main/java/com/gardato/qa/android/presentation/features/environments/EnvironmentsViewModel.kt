package com.gardato.qa.android.presentation.features.environments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.environment.GetCurrentEnvironmentUseCase
import app.environments.FetchFirstLambda
import app.environments.FetchSecondLambda
import app.environments.LoadEnvironmentsLambda
import domain.Environment
import environment.EnvironmentChange
import environment.EnvironmentEvent
import environment.EnvironmentUiModel
import environment.EnvironmentsUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import qadomain.GetEnvironmentsUseCase
import qadomain.SetCurrentEnvironmentUseCase

/**
 * The environments a tester can choose from, the current one flagged. Choosing another makes the
 * app's calls go there and, a second later, asks the screen to start the app again.
 */
class EnvironmentsViewModel(
    val getEnvironmentList: GetEnvironmentsUseCase,
    val getCurrentEnvironment: GetCurrentEnvironmentUseCase,
    private val setCurrentEnvironment: SetCurrentEnvironmentUseCase,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    val mutableState = MutableStateFlow(EnvironmentsUiState(emptyList()))
    val uiState: StateFlow<EnvironmentsUiState> = mutableState

    /** Each event reaches one collector, the screen. */
    private val events = Channel<EnvironmentEvent>(Channel.BUFFERED)
    val environmentsFlow: Flow<EnvironmentEvent> = events.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher, block = LoadEnvironmentsLambda(this))
    }

    /** The list and the current environment are read together, then shown. */
    suspend fun loadEnvironments() = coroutineScope {
        val environments = async { FetchFirstLambda(this@EnvironmentsViewModel).invoke() }
        val current = async { FetchSecondLambda(this@EnvironmentsViewModel).invoke() }
        @Suppress("UNCHECKED_CAST")
        mutableState.value = EnvironmentsUiState(
            uiModels(environments.await() as List<Environment>, current.await() as Environment)
        )
    }

    fun onEvent(event: EnvironmentEvent) {
        if (event is EnvironmentChange && !event.environment.current) {
            viewModelScope.launch(dispatcher) { switchTo(event.environment) }
        }
    }

    private suspend fun switchTo(environment: EnvironmentUiModel) {
        setCurrentEnvironment.execute(Environment(environment.countryCode.ifEmpty { null }, environment.baseUrl))
        delay(1000)
        events.send(EnvironmentEvent.Refresh)
        loadEnvironments()
    }

    /**
     * The current environment is matched by its base URL alone. A host under the service's domain
     * is named by its first label, any other by its base URL.
     */
    private fun uiModels(environments: List<Environment>, current: Environment): List<EnvironmentUiModel> {
        val domainRegex = Regex("([^\\/?#]+)(?:[\\/?#]|)(.api.lockers.example)")
        return environments.map { environment ->
            EnvironmentUiModel(
                baseUrl = environment.baseUrl,
                countryCode = environment.countryCode.orEmpty(),
                current = environment.baseUrl == current.baseUrl,
                host = domainRegex.find(environment.baseUrl)?.groupValues?.getOrNull(1) ?: environment.baseUrl,
            )
        }
    }
}
