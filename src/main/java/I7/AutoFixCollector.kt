/*
 * Dispatches a survey-link request for the device and the model's return id, then collects that
 * flow together with the model's error-handling flow through an ActionCollector.
 */
package I7

import app.helpers.createCallbackFlow
import app.survey.SurveyLinkRequest
import evsadex.ViewModelErrorHandler
import app.flow3.ActionCollector
import ug.u_2

suspend fun AutoFixCollector(model: AutoFixViewModel, deviceId: String) {
    val eventFlow = createCallbackFlow {
        model.repository.dispatch(SurveyLinkRequest(deviceId, model.returnId))
    }
    val errorFlow = ViewModelErrorHandler(model, null, 8)
    val combinedFlow = u_2(eventFlow, errorFlow)
    combinedFlow.collect(ActionCollector(model, 16))
}
