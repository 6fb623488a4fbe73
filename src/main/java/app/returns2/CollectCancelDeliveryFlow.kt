/*
 * Suspends while collecting the view model's events, handing each to a StateCollector built from
 * the navigation and error callbacks, and returns when collection ends.
 */
package app.returns2

import app.ui.lambdas.StateCollector
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel

internal suspend fun collectCancelDeliveryFlow(
    viewModel: CancelDeliveryViewModel,
    onCancelDeliveryNav: () -> Unit,
    onBackNav: () -> Unit,
    onShowErrorDialog: () -> Unit,
) {
    viewModel.events.collect(
        StateCollector(
            onCancelDeliveryNav,
            onBackNav,
            onShowErrorDialog,
            6,
        ),
    )
}
