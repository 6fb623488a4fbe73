/*
 * Each call to refresh hands the same target Environment to o on the view model's events,
 * suspending until that call returns.
 */
package app.environments

import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import environment.Environment

/**
 * Sends [target] through [EnvironmentsViewModel.events].
 */
class EnvironmentsRefreshAction(
    private val viewModel: EnvironmentsViewModel,
    private val target: Environment,
) {
    suspend fun refresh() {
        viewModel.events.o(target)
    }
}
