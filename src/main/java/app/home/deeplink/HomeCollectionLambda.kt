/*
 * Checks BLE availability for one collection. The repository call is wrapped in a callback flow
 * and passed, with an error handler, to ug.u_2, and AccountActionCollector collects the result.
 */
package app.home.deeplink

import R.AccountActionCollector
import app.helpers.createCallbackFlow
import app.ui2.ErrorHandlingLambda
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import kotlinx.coroutines.CoroutineScope

class HomeCollectionLambda(
    private val viewModel: HomeViewModel,
    private val collection: CollectionUiModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ErrorHandlingLambda gets code 7 and AccountActionCollector gets code 9, together with
        // the same view model and collection.
        ug.u_2(
            createCallbackFlow {
                viewModel.userRepository.checkBleAvailability(collection.bleAvailability)
            },
            ErrorHandlingLambda(viewModel, collection, 7)
        ).collect(AccountActionCollector(9, viewModel, collection))
    }
}
