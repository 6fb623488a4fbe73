package app.checkcode

import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

// Runs when the flow completes, whether it failed or not
class HideLoadingOnErrorLambda<T>(private val viewModel: CheckCodeViewModel) : suspend (FlowCollector<T>, Throwable?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<T>, throwable: Throwable?) {
        // Clears sending on success, failure and cancellation alike, whatever the throwable is.
        viewModel.setSending(false)
    }
}
