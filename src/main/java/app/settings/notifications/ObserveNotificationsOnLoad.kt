/*
 * Loads the three communication preferences and turns each into a UI toggle value for a
 * NotificationsUiModel. The fetch runs inside a callback flow, errors are handed to NoSurveyState,
 * and results are collected by ActionCollector; both are built with this view model.
 */
package app.settings.notifications

import app.compose.toTabStyle
import app.flow3.ActionCollector
import app.helpers.createCallbackFlow
import app.notifications.NotificationsUiModel
import auth.signup.request.FetchParams
import app.survey.NoSurveyState
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import kotlinx.coroutines.flow.catch

class ObserveNotificationsOnLoad(private val viewModel: NotificationsViewModel) {
    suspend operator fun invoke() {
        val flow = createCallbackFlow {
            val notifications = viewModel.settingsRepository.dispatch(FetchParams(false))

            NotificationsUiModel(
                gardato = notifications.acceptsGardatoCommunications.toTabStyle(),
                email = notifications.acceptsEmailCommunications.toTabStyle(),
                thirdParty = notifications.acceptsThirdPartyCommunications.toTabStyle()
            )
        }

        // catch only handles failures raised upstream of it, that is, in the fetch or the mapping.
        flow
            .catch(NoSurveyState(viewModel, null, 1))
            .collect(ActionCollector(viewModel, 3))
    }
}
