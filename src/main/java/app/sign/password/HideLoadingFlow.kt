/*
 * A flow start step that calls setLoading(true) on the view model; ProfileFlowRunner runs it from
 * onStart.
 */
package app.sign.password

import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.flow.FlowCollector

class HideLoadingFlow(private val viewModel: PasswordViewModel) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.setLoading(true)
    }

}
