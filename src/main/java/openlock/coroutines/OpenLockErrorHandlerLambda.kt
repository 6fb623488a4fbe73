/*
 * Reacts to a failed open-lock flow, with caseIndex choosing one of three reactions. Case 0 only
 * records the raw error. Case 1 shows an incident message and records the error with analytics
 * parameters. Any other index maps the exception type to a ui state and an event, then records the
 * error the same way. Nothing is emitted to the collector, so when a catch calls this and no
 * exception escapes it, the flow ends without a value.
 */
package openlock.coroutines

import app.errors.createParametrizedException
import app.openlock.IncidentCreatedState
import app.openlock.IncidentErrorState
import app.openlock.MaxCodesReachedState
import app.openlock.OpenConnectionErrorState
import app.openlock.TryAgainState
import cbcodes.CbCode
import com.gardato.android.R
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxReopensReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxRetriesReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionTransactionNotAvailableException
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import com.gardato.common.domain.exceptions.NetworkException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.FlowCollector

internal class OpenLockErrorHandlerLambda(
    private val viewModel: OpenLockViewModel,
    private val caseIndex: Int,
) {

    suspend fun invokeCase(collector: FlowCollector<Any?>, error: Throwable) {
        when (caseIndex) {
            0 -> viewModel.crashReporter.recordException(error)
            1 -> {
                // Any error that is not a NetworkException, or that has another code, falls to the
                // max-codes text. Only CbCode.INVALID_TOKEN picks the token message.
                val res = when ((error as? NetworkException)?.cbCode) {
                    CbCode.INVALID_TOKEN -> R.string.common_tokens_invalid_description
                    else -> R.string.openlock_maxcodes_description
                }
                viewModel.emitEvent(IncidentErrorState(res))
                val paramE = createParametrizedException(error, *viewModel.buildAnalyticsParams())
                viewModel.crashReporter.recordException(paramE)
            }
            else -> {
                // Branches are tried in order and the first type match wins. Only the max-reopens
                // and max-retries exceptions also set isMaxCodesReached to true.
                when {
                    error is CollectionMaxReopensReachedException ||
                        error is CollectionMaxRetriesReachedException -> {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            codeStatus = TryAgainState,
                            isMaxCodesReached = true,
                        )
                        viewModel.emitEvent(MaxCodesReachedState)
                    }
                    // Here the ui state is left as it is and only the incident event goes out.
                    error is CollectionTransactionNotAvailableException -> {
                        viewModel.emitEvent(IncidentCreatedState)
                    }
                    error is SocketTimeoutException -> {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            codeStatus = TryAgainState,
                        )
                        viewModel.emitEvent(OpenConnectionErrorState)
                    }
                    else -> {
                        // Any other error, such as an IllegalStateException, only resets the code
                        // status to TryAgainState and sends no event.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            codeStatus = TryAgainState,
                        )
                    }
                }
                val paramE = createParametrizedException(error, *viewModel.buildAnalyticsParams())
                viewModel.crashReporter.recordException(paramE)
            }
        }
    }
}
