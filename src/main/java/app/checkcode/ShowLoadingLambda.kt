/*
 * Used as the onStart action of the request flow, turning the sending flag on before a new code is
 * asked for.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingLambda(private val viewModel: CheckCodeViewModel) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend operator fun invoke(flow: FlowCollector<Unit>) {
        viewModel.setSending(true)
    }
}
