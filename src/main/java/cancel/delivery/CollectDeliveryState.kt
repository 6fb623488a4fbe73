package cancel.delivery

import app.flow3.ActionCollector
import cancelscreen.CancelDeliveryError
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import coroutines.CoroutineDispatchers
import helpers.createCallbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.locker.ReturnParams

/**
 * Sends the cancel request and collects its result.
 * The loading state is on while the flow runs; a failure is reported with [CancelDeliveryError].
 */
suspend fun CancelDeliveryViewModel.collectDeliveryState() {
    // onCompletion sits above catch, so loading is switched off on failure as well as on success.
    CoroutineDispatchers.flowOnIo(
        createCallbackFlow {
            // The box id is sent only when the box is opened; otherwise null.
            repository.dispatch(ReturnParams(returnId, boxId.takeIf { isBoxOpened }))
        }
    )
        .onStart { loadingState.value = loadingState.value.copy(true) }
        .onCompletion { loadingState.value = loadingState.value.copy(false) }
        .catch { postIntent(CancelDeliveryError) }
        .collect(ActionCollector(this, 15))
}
