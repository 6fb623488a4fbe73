package app.environment

import domain.Environment
import environment.EnvironmentRepository

/** The environment that the app's calls go to. */
class GetCurrentEnvironmentUseCase(private val repository: EnvironmentRepository) {
    fun fetch(): Environment = repository.currentEnvironment()
}
