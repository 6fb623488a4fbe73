/*
 * Suspend action that sends a rating for the collection held in the view model's saved state. It
 * logs an analytics event with the id and rating, builds a flow that dispatches the review, and
 * collects it through r_2 and u_2 into an ActionCollector, suspending until collection ends.
 */
package app.review

import app.collections.CollectionReviewParams
import app.flow3.ActionCollector
import app.helpers.createCallbackFlow
import app.lambdas.SuspendLambdaGroup
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import kotlinx.coroutines.CoroutineScope
import ug.r_2
import ug.u_2

class SendRatingLambda(viewModel:ReviewCollectionViewModel, rating:Int) : suspend (CoroutineScope) -> Unit {
    private val rating:Int = rating
    private val viewModel:ReviewCollectionViewModel = viewModel

    override suspend operator fun invoke(scope:CoroutineScope) {

        // Throws IllegalArgumentException before any logging if the saved state holds no
        // collectionId.
        val collectionId:Long = requireNotNull(this.viewModel.savedState.get<Long>("collectionId"))

        val analyticEventName:String = "clicked_send_rating_button"

        val bundle = bundleOf("transaction_id" to collectionId.toString(), "rate" to this.rating.toString())

        this.viewModel.analytics.logEvent(analyticEventName, bundle)

        // Sends the review for the collection stored in the saved state
        val reviewFlow = createCallbackFlow {
            // Read again when the flow body runs, so it uses the saved state at collection time.
            val reviewedCollectionId:Long = requireNotNull(viewModel.savedState.get<Long>("collectionId"))

            val reviewParams = CollectionReviewParams(reviewedCollectionId, rating)

            viewModel.repository.dispatch(reviewParams)

            Unit
        }

        val startedFlow = r_2({ viewModel.setChecked(true) }, reviewFlow)

        val handledFlow = u_2(startedFlow, SuspendLambdaGroup(viewModel, null, 4))

        handledFlow.collect(ActionCollector(this.viewModel, 5))

    }
}
