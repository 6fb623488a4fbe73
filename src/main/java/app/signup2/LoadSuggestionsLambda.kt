package app.signup2

import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadSuggestionsLambda(private val viewModel: PersonalInformationViewModel, private val query: String) {
    suspend fun invoke(scope: CoroutineScope) {
        // An empty query skips the repository, and any failure also gives an empty list, so old
        // suggestions are replaced unless the lookup is cancelled.
        val suggestions = if (query.isEmpty()) {
            emptyList()
        } else {
            try {
                viewModel.accountRepository.suggestEmails(query)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emptyList()
            }
        }
        viewModel.mutableState.update { it.copy(emailSuggestions = suggestions) }
    }
}
