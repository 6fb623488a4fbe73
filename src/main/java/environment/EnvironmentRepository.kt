package environment

import domain.Environment

/**
 * The backend environment the app's calls go to.
 */
interface EnvironmentRepository {
    fun currentEnvironment(): Environment

    /**
     * Calls made from now on go to [environment].
     */
    fun setCurrentEnvironment(environment: Environment)
}
