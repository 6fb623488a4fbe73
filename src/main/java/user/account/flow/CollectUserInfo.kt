/*
 * When invoked, suspends while collecting the view model's events, passing them to a
 * StateCollector built from the request, session token, region and the number 2.
 */
package user.account.flow

import W.u1_2
import app.ui.lambdas.StateCollector
import com.gardato.android.presentation.features.account.user.UserInfoViewModel

internal class CollectUserInfo(
    private val viewModel: UserInfoViewModel,
    private val request: u1_2,
    private val sessionToken: String,
    private val region: String
) {
    suspend operator fun invoke(): Unit =
        viewModel.events.collect(StateCollector(request, sessionToken, region, 2))
}
