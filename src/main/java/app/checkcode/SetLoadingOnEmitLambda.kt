/*
 * Used as the onStart action of the verify flow, so the sending flag turns on before the code
 * check begins.
 */
package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class SetLoadingOnEmitLambda(private val viewModel: CheckCodeViewModel) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend operator fun invoke(flow: FlowCollector<Boolean>) {
        viewModel.setSending(true)
    }
}
