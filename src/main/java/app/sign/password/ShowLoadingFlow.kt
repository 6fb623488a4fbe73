/*
 * A flow start step that calls setLoading(true); SignupFlowRunner runs it from onStart before the
 * signup request.
 */
package app.sign.password

import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingFlow(private val viewModel: PasswordViewModel) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.setLoading(true)
    }

}
