package qadomain

import domain.Environment
import environment.EnvironmentRepository

/** Makes [Environment] the one that the app's calls go to from now on. */
class SetCurrentEnvironmentUseCase(private val repository: EnvironmentRepository) {
    fun execute(environment: Environment) {
        repository.setCurrentEnvironment(environment)
    }
}
