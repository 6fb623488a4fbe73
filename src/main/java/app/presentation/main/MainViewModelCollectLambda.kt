/*
 * Collects the repository flow from model.useCase into an ActionCollector built with model and 2,
 * so invoke returns only when collect does.
 */
package app.presentation.main

import app.flow3.ActionCollector
import com.gardato.android.presentation.MainActivityViewModel
import metrics.trace.J_2

class MainViewModelCollectLambda(val model: MainActivityViewModel) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        val flow = model.useCase.getRepositoryFlow()
        val actionCollector = ActionCollector(model, 2)
        flow.collect(actionCollector)
    }
}
