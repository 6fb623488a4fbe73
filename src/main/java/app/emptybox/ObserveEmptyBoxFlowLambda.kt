/*
 * Wires the empty-box action load. The source flow runs FetchCollectionLambda,
 * MarkEmptyStateLambda sets isFullLoading, ShowErrorLambda with true clears it and sends
 * LoadFailed, and after operator 6 the result goes to f_2.h. Unlike ObserveFlowLambda, no
 * EmptyBoxFlowCollector is attached, and the J_2 argument is ignored.
 */
package app.emptybox

import Tf.f_2
import app.helpers.createCallbackFlow
import app.ui.compose2.FlowOperatorLambda
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import metrics.trace.J_2
import ug.p_2
import ug.r_2
import ug.u_2

internal fun ObserveEmptyBoxFlowLambda(viewModel: EmptyBoxInfoViewModel): suspend (J_2) -> Unit =
    { _ ->
        val sourceFlow = f_2.x(createCallbackFlow(FetchCollectionLambda(viewModel)))
        val startAction = MarkEmptyStateLambda(viewModel)
        val startedFlow = r_2(startAction, sourceFlow)
        // Error handling that also sends the LoadFailed event.
        val errorAction = ShowErrorLambda(viewModel, true)
        val guardedFlow = p_2(startedFlow, errorAction)
        val operatorAction = FlowOperatorLambda(6, null)
        val observedFlow = u_2(guardedFlow, operatorAction)
        f_2.h(observedFlow)
    }
