package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import domain.Environment
import environment.EnvironmentUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the [Environment] from the form's UI model, saves it and then
 * reloads the environment list.
 */
internal class SaveEnvironmentLambda(
    private val model: EnvironmentsViewModel,
    private val form: EnvironmentUiModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the country code and base url are taken from the form.
        val environment = Environment(this.form.countryCode, this.form.baseUrl)
        this.model.getSaveEnvironment.execute(environment)
        // The reload runs only after execute returns; if saving throws, the list is not reloaded.
        this.model.loadEnvironments()
    }
}
