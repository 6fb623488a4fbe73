/*
 * Builds a flow from OpenRequestLambda's survey URL request, passes it with an ErrorHandlingLambda
 * to u_2, and collects the result with an OpenEventCollector of kind 0.
 */
package app.lock.open

import app.helpers.createCallbackFlow
import app.ui2.ErrorHandlingLambda
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import kotlinx.coroutines.CoroutineScope
import ug.u_2

internal class ObserveOpenEventsLambda(
    private val sessionToken: String,
    private val viewModel: OpenViewModel,
    private val lockCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Argument order matters here: this class's sessionToken becomes OpenRequestLambda's
        // token, and lockCode becomes its sessionToken, which ends up as SurveyParams.lockCode.
        val openRequestFlow = createCallbackFlow(OpenRequestLambda(sessionToken, viewModel, lockCode))
        val errorHandler = ErrorHandlingLambda(viewModel, null, 8)
        u_2(openRequestFlow, errorHandler)
            .collect(OpenEventCollector(viewModel, 0))
    }
}
