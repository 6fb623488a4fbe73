/*
 * Logs an analytics event named open_subscriptions_request, then collects the view model's events.
 * Each event goes to a handler built from the pay callback, navigator and context.
 */
package ui.common

import S.P1
import android.content.Context
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel

object RequestSubscriptionsCollector {

    suspend fun collect(
        viewModel: RequestSubscriptionsViewModel,
        onPay: () -> Unit,
        navigator: P1,
        context: Context,
    ) {
        // Logging comes first, so the event is recorded even if no event ever arrives.
        viewModel.analytics.logEvent(
            name = "open_subscriptions_request",
            parameters = null
        )

        viewModel.events.collect(
            RequestSubscriptionsEventHandler(
                onPay = onPay,
                navigator = navigator,
                context = context
            )
        )
    }

}
