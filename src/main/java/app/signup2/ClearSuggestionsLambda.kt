/*
 * Passed to r_2 in SignupBelnoLinLambda; when invoked it turns on loading and empties the email
 * suggestions, never emitting to the collector.
 */
package app.signup2

import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ClearSuggestionsLambda(private val viewModel: PersonalInformationViewModel) {
    suspend fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.setLoading(true)
        viewModel.mutableState.update { state ->
            state.copy(emailSuggestions = emptyList())
        }
    }
}
