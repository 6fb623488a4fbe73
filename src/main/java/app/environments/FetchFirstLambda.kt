package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel

/**
 * Fetches from the view model's environment list use case and returns the result.
 */
internal class FetchFirstLambda(
    private val model: EnvironmentsViewModel
) : suspend () -> Any? {

    /**
     * Returns the use case's result as is, without casting or catching failures.
     */
    override suspend fun invoke(): Any? = this.model.getEnvironmentList.fetch()
}
