/*
 * Suspending block that collects the view model's eventFlow with a type-0 ResultCollector, so each
 * delete-account event either calls onDismiss or shows the message in a long snackbar.
 */
package app.account.delete

import androidx.compose.material.ScaffoldState
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveResultLambda(val viewModel: DeleteAccountViewModel, val onDismiss: kotlin.jvm.functions.Function0<Unit>, val state: ScaffoldState, val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect(ResultCollector(onDismiss, state, message, 0))
    }
}
