/*
 * Wires the collection load. The source flow runs CollectStateLambda, SetEmptyStateLambda sets
 * isFullLoading, and ShowErrorLambda with false only clears that flag on error, sending no
 * LoadFailed event. After operator 7, EmptyBoxFlowCollector(viewModel, 0) collects the values, and
 * the J_2 argument is ignored.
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

internal fun ObserveFlowLambda(viewModel: EmptyBoxInfoViewModel): suspend (J_2) -> Unit =
    { _ ->
        val sourceFlow = f_2.x(createCallbackFlow(CollectStateLambda(viewModel = viewModel)))
        val startAction = SetEmptyStateLambda(viewModel = viewModel)
        val startedFlow = r_2(startAction, sourceFlow)
        // Error handling without the LoadFailed event.
        val errorAction = ShowErrorLambda(viewModel = viewModel, notifyFailure = false)
        val guardedFlow = p_2(startedFlow, errorAction)
        val operatorAction = FlowOperatorLambda(7, null)
        val observedFlow = u_2(guardedFlow, operatorAction)
        val collector = EmptyBoxFlowCollector(viewModel, 0)
        observedFlow.collect(collector)
    }
