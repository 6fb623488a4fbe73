/*
 * Makes the detail view model show its loading state when invoked. The collector it receives is
 * not used.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.FlowCollector

class RefreshCollectionAction(
    private val viewModel: DetailCollectionViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) = execute(collector)

    suspend fun execute(collector: FlowCollector<*>) {
        viewModel.showLoading()
    }
}
