package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel

/**
 * Fetches from the view model's current environment use case and returns the result.
 */
internal class FetchSecondLambda(
    private val model: EnvironmentsViewModel
) : suspend () -> Any? {

    /**
     * The result is passed through untyped; exceptions from fetch reach the caller.
     */
    override suspend fun invoke(): Any? = this.model.getCurrentEnvironment.fetch()
}
