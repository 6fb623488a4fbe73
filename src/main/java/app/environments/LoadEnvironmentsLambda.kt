/*
 * Adapts the environment reload to the suspend (CoroutineScope) -> Unit shape; each invocation
 * makes exactly one loadEnvironments call.
 */
package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the view model's environment list refresh.
 */
internal class LoadEnvironmentsLambda(
    private val model: EnvironmentsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.model.loadEnvironments()
    }
}
