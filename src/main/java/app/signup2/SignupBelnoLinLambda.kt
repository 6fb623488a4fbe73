/*
 * Builds and collects the personal-information submit pipeline: validation wrapped in FlowMapper
 * goes to u_2 with ErrorFlow(8, null), then to r_2 with suggestion clearing, then to p_2 with a
 * ViewModelErrorHandler; each Boolean from WrappedFlow(caught, 3) reaches SignupInfoCollector.
 */
package app.signup2

import app.datastore.flow.FlowMapper
import app.dynamiclink.ErrorFlow
import evsadex.ViewModelErrorHandler
import app.work.constraints.WrappedFlow
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import kotlinx.coroutines.CoroutineScope
import ug.p_2
import ug.r_2
import ug.u_2

class SignupBelnoLinLambda(private val viewModel: PersonalInformationViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        val validated = FlowMapper(ValidateInputLambda(model)::invoke)
        val innerCombine = u_2(validated, ErrorFlow(8, null))
        val eventCombine = r_2(ClearSuggestionsLambda(model)::invoke, innerCombine)
        val caught = p_2(eventCombine, ViewModelErrorHandler(model, null, 9))
        WrappedFlow(caught, 3).collect(SignupInfoCollector(model))
    }
}
