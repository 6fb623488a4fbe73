/*
 * Runs a refresh action and a date-formatting callback flow through nested ug helpers, each layer
 * with its own error handler, and collects the results in a kind-0 collector, which sends an
 * OnDateSelected event for each string.
 */
package app.collection.detail

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import java.util.Date

class CollectionLoadLambda(
    private val viewModel: DetailCollectionViewModel,
    private val date: Date,
) {
    suspend operator fun invoke() {
        ug.u_2(
            ug.p_2(
                ug.r_2(
                    RefreshCollectionAction(viewModel),
                    createCallbackFlow(FormatDateAction(viewModel, date)),
                ),
                CollectionErrorHandlerAction(viewModel, 1),
            ),
            CollectionErrorHandlerAction(viewModel, 2),
        ).collect(DetailCollectionCollector(viewModel, kind = 0))
    }
}
